/*
 * Tracks a Pangle ad for one format by pairing mediator data with a metadata extractor. onAdLoaded
 * feeds the extractor the ad, or for banners its inner bannerView. Tag, creative id and type, and
 * most load types are answered by that extractor; onRefresh resets it and stop clears it. Banner
 * handling is gated by isBannerView, which checks that PAGBannerAd exists before the type test.
 */
package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import java.lang.ref.WeakReference

internal class PanglePresenter(
    private val mediatorExtraData: MediatorExtraData,
    private val nativeFormatClass: AdLoadType,
    private val adFormat: AdFormat,
    private val metaDataExtractor: AdDataExtractor<Any>,
    classNameList: List<String>?,
    eventBus: EventBus
) : ForegroundAdBlockingTracker(classNameList, eventBus), AdPlayerState {

    fun getBannerView(): Nothing? = null

    fun getInterstitialView(): Nothing? = null

    fun getRewardedView(): Nothing?  = null

    fun getNativeView(): Nothing? = null

    /**
     * objectToSearch is ignored; the extractor's tag is returned whatever is passed.
     */
    fun findAdKey(objectToSearch: Any?): String = metaDataExtractor.getTag()

    override val adSdk: AdSdk get() = AdSdk.PANGLE

    override val creativeId: String? get() = metaDataExtractor.getCreativeId()

    /**
     * Both overrides are fixed at null.
     */
    override val extractor: AdDataExtractor2<*>? = null

    override val adConfig: Any? = null

    fun onRefresh() {
        getMetaDataExtractor().reset()
    }

    fun getCreativeType(): CreativeType2 {
        return getMetaDataExtractor().getCreativeType()
    }

    fun getContainer(): ViewGroup? {
        // A ViewGroup ad object wins for any format. A PAGBannerAd counts only for BANNER and
        // yields null if its bannerView is not a ViewGroup.
        return when {
            mediatorExtraData.adObject is ViewGroup -> mediatorExtraData.adObject as ViewGroup
            adFormat == AdFormat.BANNER && isBannerView(mediatorExtraData.adObject) -> {
                (mediatorExtraData.adObject as? PAGBannerAd)?.bannerView as? ViewGroup
            }

            else -> null
        }
    }

    override fun getAdUnitId(): String {
        // A missing ad unit id becomes an empty string, never null.
        return mediatorExtraData.adUnitId ?: ""
    }

    fun getAdLoadType(): AdLoadType? {
        // Banner, interstitial and rewarded formats ask the extractor; every other format gets the
        // nativeFormatClass given at construction.
        return when (adFormat) {
            AdFormat.BANNER,
            AdFormat.INTERSTITIAL,
            AdFormat.REWARDED -> {
                getMetaDataExtractor().getAdLoadType()
            }
            else -> nativeFormatClass
        }
    }

    /**
     * Synchronized on this instance, so concurrent load callbacks reach the extractor one at a
     * time.
     */
    @Synchronized
    fun onAdLoaded(adObject: Any?) {
        // Banners are tracked through their inner view
        val adView = when {
            adFormat == AdFormat.BANNER && isBannerView(adObject)  ->
                (adObject as? PAGBannerAd)?.bannerView
            else -> adObject
        }
        metaDataExtractor.collectData(WeakReference(adView))
    }

    fun getPlacementId(): String? {
        return mediatorExtraData.mediatorId
    }

    fun getAdSize(): AdSize {
        // Always reports a BANNER size, whatever adFormat is.
        return AdSize(AdFormat.BANNER)
    }

    fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.mediatorSdk
    }

    fun getMetaDataExtractor(): AdDataExtractor<Any> {
        return metaDataExtractor
    }

    override fun stop() {
        metaDataExtractor.clear()
    }

    private fun isBannerView(adObject: Any?): Boolean {
        return ClassChecker.isClassAvailable("com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd") && adObject is PAGBannerAd
    }
}
