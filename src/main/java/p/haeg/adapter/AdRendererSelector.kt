/*
 * Picks one of two data extractors for an ad and gives it the ad to track. The format, the adapter
 * config and the cache id are lazy values, but both handlers read them while being built, so they
 * resolve during construction. createPrimaryExtractor returns the ad-object extractor and
 * createFallbackExtractor returns the view extractor.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference

class AdRendererSelector(
    adNetworkParams: AdNetworkParams
) : AdLoaderBase(adNetworkParams) {

    val adFormat by lazy {
        adNetworkParams.mediatorExtraData.adFormat
    }

    /**
     * When the entry registered under AdSdk.INMOBI is not an InMobiAdConfig, this is null, and
     * both extractors receive that null.
     */
    val adapter by lazy {
        AdSdkRegistry.getInstance()
            .getAdapter(AdSdk.INMOBI, adFormat) as? InMobiAdConfig
    }

    override fun createPrimaryExtractor() = fallbackHandler

    override fun createFallbackExtractor() = primaryHandler

    /**
     * Only the view extractor gets this id; formats other than the four listed get UNCACHEABLE.
     */
    val cacheType by lazy {
        when (adFormat) {
            AdFormat.BANNER -> ReflectionId.N2
            AdFormat.INTERSTITIAL -> ReflectionId.D2
            AdFormat.REWARDED -> ReflectionId.I2
            AdFormat.NATIVE -> ReflectionId.L2
            else -> ReflectionId.UNCACHEABLE
        }
    }

    private val primaryHandler = InMobiViewDataExtractor(
        adapter,
        adNetworkParams.mediatorExtraData.mediationSdk,
        adFormat,
        cacheType
    )
    private val fallbackHandler = InMobiAdObjectDataExtractor(
        adapter,
        adNetworkParams.mediatorExtraData.mediationSdk,
        adFormat
    )

    fun dispatchAdView(adWrapper: WeakReference<Any>) {
        // Rewarded ads ignore adWrapper and track adNetworkParams.adObject; all other ads track
        // the wrapper passed in.
        if (adNetworkParams.isRewarded) {
            createPrimaryExtractor()
                ?.trackAdView(WeakReference(adNetworkParams.adObject))
        } else {
            createFallbackExtractor()
                ?.trackAdView(adWrapper)
        }
    }

}
