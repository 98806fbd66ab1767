/*
 * Handles a Prebid interstitial. The constructor builds a FeatureManager whose player muter
 * targets the interstitial VAST player. init loads the interstitial config, builds a video
 * extractor with it and attaches the loaded ad. On display the adapter updates the ad info, posts
 * ON_AD_DISPLAYED and starts video extraction. Release stops viewability and cancels the
 * extractor's jobs.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

internal class PrebidInterstitialAdapter2(
    adNetworkParams: AdNetworkParams
) : AdNetworkBaseHandler(adNetworkParams, FeatureManager(featuresParams = FeaturesParams(
    eventBus = adNetworkParams.eventBus,
    coroutineScope = adNetworkParams.scope,
    adSdk = AdSdk.PREBID,
    displayActivityClassNameList = listOf("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo"),
    presentationAdFormat = AdFormat.INTERSTITIAL,
    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
    playerMuter = AdRequestWrapper(
        playerParams = PlayerParams(
            adSdk = AdSdk.PREBID,
            adFormat = AdFormat.INTERSTITIAL,
            adDataType = AdDataType.VAST,
            coroutineScope = adNetworkParams.scope,
            reflectionId = ReflectionId.PREBID_INTERSTITIAL_VAST_EXOPLAYER
        )
    )
)), false) {

    val viewabilityHelper = AdViewHelper(adNetworkParams)
    private var config: PrebidConfig? = null
    private var vastTracker: PrebidInterstitialVideoExtractor? = null


    /**
     * Runs after the field initializers above, so the config and extractor assigned here are not
     * reset to their null starting values. The config is loaded first so that the extractor
     * receives it.
     */
    init {
        loadConfig()
        vastTracker =
            PrebidInterstitialVideoExtractor(adNetworkParams, config)
        attachAd(
            adNetworkParams.loadedAd,
            mediatorExtraData = adNetworkParams.mediatorExtraData,
            null
        )
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // The params' extractor is cast to PrebidAdData, so an extractor of any other type throws
        // ClassCastException here.
        adWrapper = PrebidBannerData(
            PrebidInAppBidding(adView),
            displayActivityList = featureManager?.featuresParams?.displayActivityClassNameList,
            dataExtractor = adNetworkParams.extractor as PrebidAdData,
            nativeFormatClass = AdLoadType.INTERSTITIAL_VAST,
            mediatorExtraData = mediatorExtraData,
            eventBus = eventBus
        )
    }

    override fun onActivityAttached(activity: Activity?) {}


    override fun onRefresh() {
        super.onRefresh()
        // Refresh runs the base refresh first and then reads the interstitial config from the
        // registry again.
        loadConfig()
    }

    override fun getVerificationStatus(): VerificationStatus {
        // Always DO_NOT_WAIT, whatever the state.
        return VerificationStatus.DO_NOT_WAIT
    }

    fun stopViewability() {
        viewabilityHelper.stop()
    }

    private fun loadConfig() {
        val config = AdSdkRegistry.getInstance().getConfig(
            AdSdk.PREBID,
            AdFormat.INTERSTITIAL
        )
        // The cast throws if the registry returns null or another config type, both in init and on
        // refresh.
        this.config = config as PrebidConfig
    }

    override fun onAdDisplayed(adView: Any?) {
        updateAdInfo(adNetworkParams.mediatorExtraData)
        eventBus.post(AdEventType.ON_AD_DISPLAYED, adView)
        // Video extraction starts only after the display event is posted, and is skipped once
        // release has cleared vastTracker.
        vastTracker?.extractVideoAsync(adView)
    }

    override fun release() {
        // Base release runs first, then viewability stops and the extractor's jobs are cancelled.
        super.release()
        stopViewability()
        vastTracker?.cancelJobs()
        vastTracker = null
    }

}
