package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

class PrebidInterstitialAdapter2(
    adNetworkParams: AdNetworkParams
) : AdNetworkBaseHandler(adNetworkParams, FeatureManager(featureParams = FeaturesParams(
    eventBus = adNetworkParams.eventBus,
    adapterScope = adNetworkParams.scope,
    adSdk = AdSdk.PREBID,
    reflectionIds = listOf("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo"),
    adFormat = AdFormat.INTERSTITIAL,
    mediatedNetworkSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
    adRequestWrapper = AdRequestWrapper(
        playerParams = PlayerParams(
            adSdk = AdSdk.PREBID,
            adFormat = AdFormat.INTERSTITIAL,
            adDataType = AdDataType.VAST,
            adapterScope = adNetworkParams.scope,
            reflectionId = ReflectionId.PREBID_INTERSTITIAL_VAST_EXOPLAYER
        )
    )
)), false) {

    val viewabilityHelper = AdViewHelper(adNetworkParams)
    private var config: AdConfig2? = null
    private var vastTracker: PrebidInterstitialVideoExtractor? = null


    init {
        loadConfig()
        vastTracker =
            PrebidInterstitialVideoExtractor(adNetworkParams, config)
        loadAd(
            adNetworkParams.loadedAd,
            mediatorExtraData = adNetworkParams.mediatorExtraData,
            null
        )
    }

    override fun loadVastAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        bannerData = PrebidBannerData(
            PrebidInAppBidding(adView),
            displayActivityClassNameList = featureManager?.featureParams?.reflectionIds,
            networkData = adNetwork.getDataExtractor() as PrebidAdData,
            adLoadType = AdLoadType.INTERSTITIAL_VAST,
            mediatorExtraData = mediatorExtraData,
            eventBus = eventBus
        )
    }

    override fun onActivityAttached(activity: Activity?) {}


    override fun onReset() {
        super.onReset()
        loadConfig()
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun stopViewability() {
        viewabilityHelper.stop()
    }

    private fun loadConfig() {
        val config = AdSdkRegistry.getInstance().getConfig(
            AdSdk.PREBID,
            AdFormat.INTERSTITIAL
        )
        this.config = config as AdConfig2
    }

    override fun onAdDisplayed(adView: Any?) {
        setAdUnitId(adNetwork.getNetworkParams().mediatorExtraData)
        eventBus.post(AdEventType.ON_AD_DISPLAYED, adView)
        vastTracker?.extractVideoAsync(adView)
    }

    override fun destroy() {
        super.destroy()
        stopViewability()
        vastTracker?.cancelJobs()
        vastTracker = null
    }

}
