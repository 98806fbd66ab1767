/*
 * Reads one string out of a loaded ad view by reflection, using the paths in the config's network
 * details, and maps it to filter data. trackAdView returns early once it has read a non-blank
 * value. A blank or failed lookup still passes through applyTag.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class AdViewTracker2(
    private val config: AdConfigProvider?,
    private val mediationSdk: AdSdk,
    private val adFormat: AdFormat,
    private val refId: ReflectionId,
) : AdDataExtractor<Any?> () {

    private var cachedResult: String? = null
    private var result: AdFilterData? = null
    private val reported = AtomicBoolean(false)

    override fun getData(): Nothing? {
        return null
    }

    override fun trackAdView(adWrapper: WeakReference<Any?>) {
        // reset does not clear reported, so once a read has succeeded, later calls never extract
        // again, even after cachedResult is cleared.
        if (reported.get() || !cachedResult.isNullOrBlank()) return
        val rootAd = config ?: return
        val adView = adWrapper.get() ?: return

        rootAd.getNetworkDetails()?.let { adDetails: RefJsonConfigAdNetworksDetails ->
            val actualObject = ReflectionUtil.extractJson(
                refId,
                adView,
                adDetails.getMe(),
                adDetails.getKeys(),
                adDetails.getActualMd(mediationSdk, adFormat)
            )
            cachedResult = actualObject?.optString(adDetails.getValue())
        }
        if (cachedResult.isNullOrBlank().not()) {
            reported.set(true)
        }
        applyTag(cachedResult)
    }


    override fun getKey(): String {
        return ""
    }

    override fun applyTag(tag: String?) {
        // Once a tag has mapped to non-null data, later tags are ignored until reset clears
        // result.
        if (result != null) return
        super.applyTag(tag)
        result = AdFilterDataMapper.map(tag)
    }

    override fun getResult(): AdFilterData? {
        return result
    }

    override fun getCachedResult(): String? = cachedResult

    override fun onAttach() = Unit

    override fun reset() {
        cachedResult = null
        result = null
    }

    fun clearCachedResult() {
        cachedResult = null
    }
}
