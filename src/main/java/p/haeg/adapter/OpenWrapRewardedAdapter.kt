/*
 * Tracks an OpenWrap rewarded ad through the ad network base handler. Construction reads the
 * rewarded config from AdSdkRegistry before attaching the ad view and extra data, and onRefresh
 * reads it again. Both load and activity-display events go through sendEvent, which asks
 * webViewExtractor for the MRAID WebView using the config's md. When the lookup after a load
 * yields no WebView, the ad is reported through eventsBridge as not verified, with reason
 * AD_VALIDATED_ON_DISPLAY.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class OpenWrapRewardedAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, createFeatureManager(adNetworkParams), false) {

    /**
     * This is null when the registry holds no config for this SDK and format, or holds one that is
     * not a RewardedConfig2.
     */
    private var rewardedConfig: RewardedConfig2? = null

    init {
        // This runs before attachAd, so rewardedConfig is already set when attaching starts.
        loadConfig()

        attachAd(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null,
            null
        )
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // No wrapper is built when either argument is null or the params hold no reader of the
        // creative. In that case adWrapper keeps its previous value.
        if (adView != null && mediatorExtraData != null) {
            (adNetworkParams.dataExtractor as? AdDataExtractor<Any?>)?.let {
                adWrapper = OpenWrapRewardedMediatorHandler(
                    adView,
                    featureManager?.featuresParams?.displayActivityClassNameList,
                    AdFormat.REWARDED,
                    mediatorExtraData,
                    it,
                    eventBus
                )
            }
        }
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // This runs the same WebView lookup as a load, tagged onAdActivityDisplayed and with no
        // callback. A null activity sends nothing.
        sendEvent(activity, "onAdActivityDisplayed")
    }

    override fun onRefresh() {
        super.onRefresh()
        // The config is read again after the base refresh, so a changed md applies to later
        // lookups.
        loadConfig()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // The callback receives the lookup result, and only a null WebView triggers the
        // not-verified report.
        sendEvent(adNetworkView,"onAdLoaded") { webview ->
            if (webview == null) {
            adNetworkParams.eventsBridge?.onAdNotVerified(
                adNetworkParams.loadedAd,
                AdFormat.REWARDED,
                AdSdk.OPEN_WRAP_DFP,
                adNetworkParams.mediatorExtraData.adUnitId,
                DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
                adNetworkParams.publisherEventsBridge
            )
        }
        }
    }
    private fun loadConfig()
    {
        rewardedConfig = (AdSdkRegistry.getInstance().getConfig(AdSdk.OPEN_WRAP_DFP, AdFormat.REWARDED)) as? RewardedConfig2
    }

    private fun sendEvent(data: Any?, functionName: String, callback : ((WebView?) -> Unit)? = null) {
        // A null target sends nothing and never calls the callback, so a null adNetworkView in
        // onAdLoaded reports nothing at all.
        if (data == null) return

        webViewExtractor.extract(
            AdLoadedEvent(
                scope = adNetworkParams.scope,
                reflectionId = ReflectionId.OPEN_WRAP_DFP_REWARDED_MRAID_WV,
                adView = data,
                functionName = functionName,
                md = rewardedConfig?.webViewConfig?.md ?: 1,
                dataSetter = adData,
                listener = webViewHandler,
                callback = callback,
                    adNetworkClass = OpenWrapRewardedAdapter::class.java
            )
        )
    }
    companion object Factory {
        /**
         * This lives in the companion because the base constructor needs it before the instance
         * exists. It lists one full-screen activity class, which updateMediatorData later hands to
         * the wrapper as the display activity list.
         */
        fun createFeatureManager(adNetworkParams: AdNetworkParams): FeatureManager {
            val nc = FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.scope,
                adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                displayActivityClassNameList = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                presentationAdFormat = AdFormat.REWARDED,
                mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId
            )
            return FeatureManager(nc)
        }
    }
}
