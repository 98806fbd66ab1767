/*
 * Watches a MOLOCO interstitial. Construction builds a FeatureManager with an MRAID player muter,
 * loads MolocoAdConfig and attaches the loaded ad. When the ad loads, sendEvent asks
 * webViewExtractor for the MRAID WebView. If none is found, verificationStatus becomes
 * WAIT_FOR_DIAGNOSING and the lookup is retried as onAdDisplayed once an activity attaches.
 * updateMediatorData swaps in an AdEventHandler, and onRefresh stops it.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

class MolocoInterstitialAdapter(adNetworkParams: AdNetworkParams) : AdNetworkBaseHandler(adNetworkParams, createAdWrapper(adNetworkParams), false) {


    private lateinit var config: MolocoAdConfig
    /**
     * Starts as DO_NOT_WAIT; being private, it is changed only by the onAdLoaded callback and read
     * through getVerificationStatus.
     */
    private var verificationStatus: VerificationStatus = VerificationStatus.DO_NOT_WAIT

    init {
        // Runs before attachAd so config is set before anything reads it; reading the lateinit
        // earlier throws UninitializedPropertyAccessException.
        loadConfig()
        attachAd(
            adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null
        )
    }

    override fun getVerificationStatus(): VerificationStatus = verificationStatus

    /**
     * A null ad skips the lookup entirely, so verificationStatus keeps its current value.
     */
    override fun onAdLoaded(ad: Any?) {
        ad?.sendEvent("onAdLoaded") {
            // No WebView found yet: retry once the ad activity is attached
            if (it == null) {
                verificationStatus = VerificationStatus.WAIT_FOR_DIAGNOSING
            }
        }
    }

    /**
     * The cast throws ClassCastException if the registry returns another config type for MOLOCO
     * interstitials, and since this runs from init, construction fails.
     */
    private fun loadConfig() {
        config =
            AdSdkRegistry.getInstance().getConfig(AdSdk.MOLOCO, AdFormat.INTERSTITIAL) as MolocoAdConfig
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Both values are required; if either is null, adWrapper keeps its previous value.
        if (adView != null && mediatorExtraData != null) {
            // The wrapper is built inside JsonFieldReader.execute; if dataExtractor is not an
            // AdDataExtractor, the safe cast yields null and no wrapper is made.
            JsonFieldReader.execute {
                (adNetworkParams.dataExtractor as? AdDataExtractor<Any?>)?.let {
                    adWrapper = AdEventHandler(
                        adView, featureManager?.featuresParams?.displayActivityClassNameList, AdFormat.INTERSTITIAL,
                        mediatorExtraData, it, eventBus
                    )
                }
            }
        }
    }

    /**
     * Extension on the ad object or an activity that hands an AdLoadedEvent to webViewExtractor.
     * The event name defaults to onAdDisplayed, md falls back to 12 when the config leaves it
     * null, and the callback receives the found WebView or null.
     */
    private fun Any.sendEvent(
        eventFunctionName: String = "onAdDisplayed",
        resultCallback: ((webView: WebView?) -> Unit)? = null
    ) {

        webViewExtractor.extract(
            AdLoadedEvent(
                scope = adNetworkParams.scope,
                reflectionId = ReflectionId.MOLOCO_INTERSTITIAL_MRAID_WEBVIEW,
                adView = this,
                md = config.webViewConfig.md ?: 12,
                listener = webViewHandler,
                adNetworkClass = this@MolocoInterstitialAdapter::class.java,
                functionName = eventFunctionName,
                dataSetter = adData,
                callback = resultCallback
            )
        )
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        activity?.let {
            // Only a failed lookup at load time triggers this second attempt; its empty callback
            // means a second miss changes nothing.
            if (verificationStatus == VerificationStatus.WAIT_FOR_DIAGNOSING)
                it.sendEvent("onAdDisplayed") {}
            // Posted on every non-null attach, whether or not a retry was sent.
            eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        }
    }

    override fun onRefresh() {
        adWrapper?.stop()
    }

    companion object {

        fun createAdWrapper(adNetworkParams: AdNetworkParams): FeatureManager {
            val featuresParams = FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.scope,
                adSdk = AdSdk.MOLOCO,
                displayActivityClassNameList = PlatformProvider.get(),
                presentationAdFormat = AdFormat.INTERSTITIAL,
                mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                playerMuter = createPlayerParams(adNetworkParams)
            )
            return FeatureManager(featuresParams)
        }


        private fun createPlayerParams(adNetworkParams: AdNetworkParams): AdRequestWrapper {
            // The same reflection id also names the stats key: its enum name followed by
            // mr_ad_Pref_Key.
            val reflectionId = ReflectionId.MOLOCO_INTERSTITIAL_EXOPLAYER
            return AdRequestWrapper(
                PlayerParams(
                    adSdk = AdSdk.MOLOCO,
                    adFormat = AdFormat.INTERSTITIAL,
                    adDataType = AdDataType.MRAID,
                    coroutineScope = adNetworkParams.scope,
                    reflectionId = reflectionId,
                    sharedPrefKeyForStats = "${reflectionId.name}mr_ad_Pref_Key",
                    playerConfigOwner = PlayerConfigOwner.AD
                )
            )
        }
    }
}
