package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.AdConfig2
import unnamed.AudioTrackConfig

/**
 * Moloco interstitial adapter. The feature manager is built in the companion because it is needed
 * in the base-class constructor call, before any instance state exists.
 */
class MolocoInterstitialAdapter(adNetworkParams: AdNetworkParams) : AdNetworkBaseHandler(adNetworkParams, createAdWrapper(adNetworkParams), false) {


    private lateinit var config: MolocoInterstitialConfig
    /**
     * Stays DO_NOT_WAIT unless onAdLoaded finds no WebView, which switches it to
     * WAIT_FOR_DIAGNOSING.
     */
    private var verificationStatus: VerificationStatus = VerificationStatus.DO_NOT_WAIT

    init {
        // Runs before bindAd so config is set before anything reads it; reading the lateinit
        // earlier throws UninitializedPropertyAccessException.
        loadConfig()
        attachAd(
            adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null
        )
    }

    override fun getVerificationStatus(): VerificationStatus = verificationStatus

    override fun onAdLoaded(ad: Any?) {
        ad?.sendEvent("onAdLoaded") {
            // No WebView found yet: retry once the ad activity is attached
            if (it == null) {
                verificationStatus = VerificationStatus.WAIT_FOR_DIAGNOSING
            }
        }
    }

    private fun loadConfig() {
        config =
            AdSdkRegistry.getInstance().getAdConfig(AdSdk.MOLOCO, AdFormat.INTERSTITIAL) as MolocoInterstitialConfig
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Both values are required; if either is null, dataHolder keeps its previous value.
        if (adView != null && mediatorExtraData != null) {
            JsonFieldReader.execute {
                (adHolder.extractor as? AdDataExtractor<Any>)?.let {
                    adWrapper = AdEventHandler(
                        adView, featureManager?.featuresParams?.displayActivityClassNameList, AdFormat.INTERSTITIAL,
                        mediatorExtraData, it, eventBus
                    )
                }
            }
        }
    }

    private fun Any.sendEvent(
        eventFunctionName: String = "onAdDisplayed",
        resultCallback: ((webView: WebView?) -> Unit)? = null
    ) {

        webViewExtractor.extract(
            AdLoadedEvent(
                scope = adHolder.scope,
                reflectionId = ReflectionId.MOLOCO_INTERSTITIAL_MRAID_WEBVIEW,
                extractFrom = this,
                md = config.getAdSettings().md ?: 12,
                eventListener = adEventListener,
                adNetworkClass = this@MolocoInterstitialAdapter::class.java,
                eventFuncName = eventFunctionName,
                jsRunEnable = adDataSink?.isJsRunEnabled(),
                resultCallback = resultCallback
            )
        )
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        activity?.let {
            // Retries the lookup only when onAdLoaded found no WebView. The empty callback leaves
            // verificationStatus unchanged.
            if (verificationStatus == VerificationStatus.WAIT_FOR_DIAGNOSING)
                it.sendEvent("onAdDisplayed") {}
            // Posted for every non-null activity, whether or not the retry ran.
            eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        }
    }

    override fun onRefresh() {
        dataHolder.onRefresh()
    }

    companion object {

        /**
         * Called from the constructor's super call, so it may use only adNetworkParams.
         */
        fun createAdWrapper(adNetworkParams: AdNetworkParams): FeatureManager {
            val featuresParams = FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                scope = adNetworkParams.scope,
                adNetworkSdk = AdSdk.MOLOCO,
                displayActivityClassNameList = PlatformProvider.get(),
                adFormat = AdFormat.INTERSTITIAL,
                mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                vastPlayerParams = createPlayerParams(adNetworkParams)
            )
            return FeatureManager(featuresParams)
        }


        private fun createPlayerParams(adNetworkParams: AdNetworkParams): AdRequestWrapper {
            val reflectionId = ReflectionId.MOLOCO_INTERSTITIAL_EXOPLAYER
            return AdRequestWrapper(
                PlayerParams(
                    adSdk = AdSdk.MOLOCO,
                    adFormat = AdFormat.INTERSTITIAL,
                    adDataType = AdDataType.MRAID,
                    scope = adNetworkParams.scope,
                    reflectionId = reflectionId,
                    audioTrackSelector = AudioTrackConfig.DEFAULT,
                    loadControl = AdConfig2.DEFAULT,
                    fileName = "${reflectionId.name}mr_ad_Pref_Key",
                    owner = PlayerConfigOwner.AD
                )
            )
        }
    }
}
