/*
 * Connects a loaded AdColony rewarded ad to the SDK's monitoring. Construction loads the rewarded
 * config and attaches the ad. updateMediatorData then wraps the ad in an
 * AdColonyRewardedEventHandler whose creative id reader uses that config. When the display
 * activity attaches, the AdColonyInterstitial is found inside it by reflection and its WebView is
 * polled for. The result goes to webViewHandler, and a null result is also reported as missing.
 * Attachment, event handling and activity handling all read the config field, so it has to be
 * loaded first.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.adcolony.sdk.AdColonyInterstitial
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class AdColonyRewardedAdNetwork(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, createAdNetwork(adNetworkParams), false) {

    companion object {
        /**
         * Runs before any instance exists, so it can use only the params. It fixes the SDK to
         * ADCOLONY and the format to REWARDED. The same activity class name list is read back
         * through featureManager in updateMediatorData.
         */
        fun createAdNetwork(adNetworkParams: AdNetworkParams): FeatureManager {
            val featuresParams = FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.scope,
                adSdk = AdSdk.ADCOLONY,
                displayActivityClassNameList = listOf("com.adcolony.sdk.AdColonyInterstitialActivity"),
                presentationAdFormat = AdFormat.REWARDED,
                mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId
            )
            return FeatureManager(featuresParams)
        }
    }

    private lateinit var config: AdNetworkConfig

    override fun release() {
        super.release()
    }

    /**
     * Reports the ad as validated on display; nothing is sent when eventsBridge is null.
     */
    override fun onAdLoaded(adNetworkView: Any?) {
        // The event goes through onAdNotVerified with reason AD_VALIDATED_ON_DISPLAY, along with
        // the mediator's ad object, its ad unit id and the publisher events bridge.
        adNetworkParams.eventsBridge?.onAdNotVerified(
            adNetworkParams.mediatorExtraData.adObject,
            AdFormat.REWARDED,
            AdSdk.ADCOLONY,
            adNetworkParams.mediatorExtraData.adUnitId,
            DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
            adNetworkParams.publisherEventsBridge
        )
    }

    init {
        // config must be set before attachAd and onActivityAttached read it; reading the lateinit earlier
        // throws UninitializedPropertyAccessException.
        loadConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null)

    }

    fun loadConfig() {
        // The registry result is cast with as, so a missing or differently typed config throws
        // here, during construction.
        config = (AdSdkRegistry.getInstance()
            .getConfig(AdSdk.ADCOLONY, AdFormat.REWARDED)) as AdNetworkConfig
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // Each call replaces adWrapper. The activity names are read through featureManager, so a
        // null manager passes null instead of the list.
        adWrapper = AdColonyRewardedEventHandler(
            adView,
            featureManager?.featuresParams?.displayActivityClassNameList,
            mediatorExtraData,
            CreativeIdReader(ReflectionId.ADCOLONY_REWARDED_DATA, config),
            eventBus
        )
    }

    override fun onActivityAttached(adObject: Activity?) {
        super.onActivityAttached(adObject)

        val adColonyInterstitial =
            ObjectFactory.findObject(
                ReflectionId.UNCACHEABLE,
                AdColonyInterstitial::class.java,
                adObject,
                config.getObjDetails().md
            )

        // With no interstitial in the activity, no polling starts and nothing is reported.
        if (adColonyInterstitial == null) {
            return
        }

        // Taken before polling starts so the reported duration covers the whole poll. For example,
        // a start at 1000 ms and a null result at 3500 ms reports 2500.
        val start = System.currentTimeMillis()
        val pollerDetails = config.getDynamicPollerDetails()

        // Poll for the interstitial's WebView and report when it cannot be found
        DynamicPoller.create(
            dynamicPollerParams = DynamicPollerParams(
                initialDelay = pollerDetails.initialDelayMS,
                timeout = pollerDetails.timeoutMS,
                delayMultiplier = pollerDetails.delayMultiplier,
                scope = adNetworkParams.scope,
                tag = "Adcolony Webview"
            ),
            content = {
                return@create ObjectFactory.create(
                    ReflectionId.ADCOLONY_REWARDED_WEBVIEW,
                    WebView::class.java, adColonyInterstitial,
                    config.getWrapperDetails().md
                )
            },
            callback = { webView ->
                webViewHandler.onWebViewReady(webView)

                if (webView == null) {
                    // Reached only when the poller hands back null, after webViewHandler has
                    // already received that null. A missing md is reported as 0.
                    webViewExtractor.reportWebViewMissing(
                        loadedAd = adColonyInterstitial,
                        adNetworkClass = AdColonyRewardedAdNetwork::class.java,
                        md = config.getWrapperDetails().md ?: 0,
                        duration = System.currentTimeMillis() - start,
                        functionName = "onAdDisplayed",
                        params = adData
                    )
                }
            })
    }
}
