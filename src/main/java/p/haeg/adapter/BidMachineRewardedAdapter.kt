/*
 * Wires a BidMachine rewarded ad into the shared handler base: the companion builds a feature
 * manager listing the BidMachine fullscreen activities, and init loads the registry config before
 * attaching the loaded ad. updateMediatorData wraps the ad view in a MediatorAdWrapper when both
 * view and mediator data are present and the data extractor can be cast. On load and when an
 * activity attaches, extractWebView sends an extraction request carrying the config's md value, or
 * 0 without a config; onRefresh reloads the config so later requests use the current value.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class BidMachineRewardedAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(
        adNetworkParams = adNetworkParams,
        featureManager = buildAdConfig(adNetworkParams),
        isNativeAndroidView = false,
    ) {

    private var bidMachineConfig: BidMachineAdapter? = null

    init {
        // Config is loaded first, so bidMachineConfig is set before attachAd runs.
        loadConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView != null && mediatorExtraData != null) {
            // An extractor of any other type leaves adWrapper unchanged.
            val adData = adNetworkParams.dataExtractor as? AdDataExtractor<Any?>
            if (adData != null) {
                adWrapper = MediatorAdWrapper(
                    adView,
                    featureManager?.featuresParams?.displayActivityClassNameList,
                    AdFormat.REWARDED,
                    mediatorExtraData,
                    adData,
                    eventBus,
                )
            }
        }
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        extractWebView(
            from = adNetworkView,
            callbackName = "onAdLoaded",
            resultCallback = {}
        )
    }

    /**
     * Calls super first, then extracts from the activity itself, labelled onAdDisplayed rather
     * than onActivityAttached.
     */
    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        extractWebView(
            from = activity,
            callbackName = "onAdDisplayed",
            resultCallback = {}
        )
    }

    override fun onRefresh() {
        super.onRefresh()
        loadConfig()
    }

    /**
     * The safe cast leaves bidMachineConfig null for a missing or differently typed config.
     */
    fun loadConfig() {
        bidMachineConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.BID_MACHINE,
            AdFormat.REWARDED,
        ) as? BidMachineAdapter
    }

    fun extractWebView(
        from: Any?,
        callbackName: String,
        resultCallback: (WebView?) -> Unit
    ) {
        // Nothing is sent for a null source, so a missing ad or activity is ignored.
        if (from == null) return
        webViewExtractor.extract(
            AdLoadedEvent(
                adNetworkParams.scope,
                ReflectionId.BID_MACHINE_REWARDED_WV,
                from,
                bidMachineConfig?.webViewConfig?.md ?: 0,
                webViewHandler,
                BidMachineAdProvider::class.java,
                callbackName,
                adData,
                resultCallback,
            )
        )
    }

    companion object {
        /**
         * Called as a superclass constructor argument, so it can use only adNetworkParams, not
         * instance state.
         */
        fun buildAdConfig(adNetworkParams: AdNetworkParams): FeatureManager =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.BID_MACHINE,
                    displayActivityClassNameList = listOf(
                        "com.explorestack.iab.mraid.MraidActivity",
                        "io.bidmachine.rendering.ad.fullscreen.FullScreenActivity",
                    ),
                    presentationAdFormat = AdFormat.REWARDED,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = NoOpPlayerMuter(),
                )
            )
    }
}
