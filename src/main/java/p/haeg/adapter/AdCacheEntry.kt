package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/** One checked ad in an [AdCache]: the ad (held weakly), its format, ad unit, banner view and result. */
open class AdCacheEntry(
    ad: Any,
    val adFormat: AdFormat,
    val adUnitId: String?,
    val result: AdResult,
    bannerView: ViewGroup? = null,
) {
    private val adReference = WeakReference(ad)
    private val bannerViewReference = bannerView?.let { WeakReference(it) }

    val ad: Any? get() = adReference.get()

    val bannerView: ViewGroup? get() = bannerViewReference?.get()
}
