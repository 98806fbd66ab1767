package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import java.lang.ref.WeakReference

/**
 * Presenter for Pangle ads. All ad metadata is read through metaDataExtractor.
 */
class PanglePresenter(
    private val mediatorExtraData: MediatorExtraData,
    private val nativeFormatClass: AdLoadType,
    private val adFormat: AdFormat,
    private val metaDataExtractor: AdDataExtractor<Any>,
    classNameList: List<String>?,
    eventBus: EventBus
) : ForegroundAdBlockingTracker(classNameList, eventBus), AdPlayerState {

    /**
     * The per-format view getters return null; the view is supplied by getContainer instead.
     */
    override fun getBannerView(): Nothing? = null

    override fun getInterstitialView(): Nothing? = null

    override fun getRewardedView(): Nothing?  = null

    override fun getNativeView(): Nothing? = null

    override fun findAdKey(objectToSearch: Any?): String = metaDataExtractor.getKey()

    override fun getAdSdk(): AdSdk = AdSdk.PANGLE

    override fun onRefresh() {
        getMetaDataExtractor().reset()
    }

    override fun getCreativeType(): CreativeType {
        return getMetaDataExtractor().getCreativeType()
    }

    /**
     * A ViewGroup ad object is used as is. A banner yields its bannerView if that is a ViewGroup.
     * Anything else gives null.
     */
    override fun getContainer(): ViewGroup? {
        return when {
            mediatorExtraData.adObject is ViewGroup -> mediatorExtraData.adObject as ViewGroup
            adFormat == AdFormat.BANNER && isBannerView(mediatorExtraData.adObject) -> {
                (mediatorExtraData.adObject as? PAGBannerAd)?.bannerView as? ViewGroup
            }

            else -> null
        }
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData.adUnitId
    }

    /**
     * Banner, interstitial and rewarded ads read the load type from the extractor. Other formats
     * return the constructor's nativeFormatClass.
     */
    override fun getAdLoadType(): AdLoadType? {
        return when (adFormat) {
            AdFormat.BANNER,
            AdFormat.INTERSTITIAL,
            AdFormat.REWARDED -> {
                getMetaDataExtractor().getAdLoadType()
            }
            else -> nativeFormatClass
        }
    }

    @Synchronized
    override fun onAdLoaded(adObject: Any?) {
        // Banners are tracked through their inner view
        val adView = when {
            adFormat == AdFormat.BANNER && isBannerView(adObject)  ->
                (adObject as? PAGBannerAd)?.bannerView
            else -> adObject
        }
        // The extractor gets only a weak reference, so it does not keep the ad view reachable.
        metaDataExtractor.setAdReference(WeakReference(adView))
    }

    override fun getPlacementId(): String? {
        return mediatorExtraData.adId
    }

    /**
     * Always reports the banner size, whatever adFormat is.
     */
    override fun getAdSize(): AdSize {
        return mediatorExtraData.getAdSize(AdFormat.BANNER)
    }

    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.mediatorSdk
    }

    override fun getMetaDataExtractor(): AdDataExtractor<Any> {
        return metaDataExtractor
    }

    override fun cancel() {
        // The base class is cancelled before the extractor is cleared.
        super.cancel()
        metaDataExtractor.clear()
    }

    private fun isBannerView(adObject: Any?): Boolean {
        // The class check comes first, so PAGBannerAd is never resolved when the Pangle SDK is
        // absent; an is-check on a missing class would throw NoClassDefFoundError.
        return ClassChecker.isClassAvailable("com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd") && adObject is PAGBannerAd
    }
}
