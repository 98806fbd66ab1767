package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.CopyOnWriteArrayList

/** The results of the ads the SDK has checked, looked up by ad object or by ad unit id. */
class AdCache<T : AdCacheEntry> {
    private val entries = CopyOnWriteArrayList<T>()

    fun add(entry: T) {
        entries.add(entry)
    }

    /** The result of the ad; UNKNOWN for an ad that isn't held. */
    fun getAdResult(ad: Any, adFormat: AdFormat): AdResult =
        entries.lastOrNull { it.adFormat == adFormat && it.ad === ad }?.result ?: AdResult(AdStateResult.UNKNOWN)

    /** The result of the latest ad of the ad unit; UNKNOWN when none is held. */
    fun getAdUnitResult(adUnitId: String, adFormat: AdFormat): AdResult =
        entries.lastOrNull { it.adFormat == adFormat && it.adUnitId == adUnitId }?.result ?: AdResult(AdStateResult.UNKNOWN)

    fun removeAd(adFormat: AdFormat, ad: Any) {
        entries.removeAll { it.adFormat == adFormat && it.ad === ad }
    }

    fun removeAdUnit(adUnitId: String, adFormat: AdFormat) {
        entries.removeAll { it.adFormat == adFormat && it.adUnitId == adUnitId }
    }

    fun removeBannerViews(views: List<ViewGroup>) {
        entries.removeAll { entry -> views.any { it === entry.bannerView } }
    }

    /** Drops the entries whose ad is gone. */
    fun clearReferences() {
        entries.removeAll { it.ad == null }
    }

    override fun toString(): String = "AdCache(${entries.size} ads)"
}
