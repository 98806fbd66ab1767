package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class BidMachineRewardedAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(
        adNetworkParams = adNetworkParams,
        adNetworkConfig = buildAdConfig(adNetworkParams),
        hasAppLovinFullScreenAd = false,
    ) {

    private var bidMachineConfig: BidMachineAdapter? = null

    init {
        // Config is loaded first, so bidMachineConfig is set before initializeAd runs.
        loadConfig()
        initializeAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun createAdWrapper(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // No wrapper is built, and adWrapper keeps its prior value, when the view, the extra data
        // or an AdDataExtractor is missing.
        if (adView != null && mediatorExtraData != null) {
            val adData = networkParams().adData as? AdDataExtractor<*>
            if (adData != null) {
                adWrapper = MediatorAdWrapper(
                    adView,
                    featureManager()?.featuresParams?.classNameToTrack,
                    AdFormat.REWARDED,
                    mediatorExtraData,
                    adData,
                    eventBus(),
                )
            }
        }
    }

    /**
     * The extraction result is not used here; the empty callback only fills the request.
     */
    override fun onAdLoaded(adNetworkView: Any?) {
        extractWebView(
            from = adNetworkView,
            callbackName = "onAdLoaded",
            resultCallback = {}
        )
    }

    override fun onAdActivityDisplayed(activity: Activity?) {
        // Base display handling runs before extraction from the displayed activity.
        super.onAdActivityDisplayed(activity)
        extractWebView(
            from = activity,
            callbackName = "onAdDisplayed",
            resultCallback = {}
        )
    }

    override fun onConfigUpdated() {
        super.onConfigUpdated()
        // Re-reads config after the base update so later extractions use the new md value.
        loadConfig()
    }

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
        // A null source sends no request.
        if (from == null) return
        webViewExtractor().extract(
            WebViewExtractionRequest(
                networkParams().scope,
                ReflectionId.BID_MACHINE_REWARDED_WV,
                from,
                bidMachineConfig?.details?.md ?: 0,
                adInfo,
                BidMachineAdHelper::class.java,
                callbackName,
                adContent?.contentData,
                resultCallback,
            )
        )
    }

    companion object {
        /**
         * Tracks the two fixed activity class names for this rewarded format; player muting is a
         * no-op.
         */
        fun buildAdConfig(adNetworkParams: AdNetworkParams): FeatureManager =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    adSdk = AdSdk.BID_MACHINE,
                    classNameToTrack = listOf(
                        "com.explorestack.iab.mraid.MraidActivity",
                        "io.bidmachine.rendering.ad.fullscreen.FullScreenActivity",
                    ),
                    adFormat = AdFormat.REWARDED,
                    createdInSdk = adNetworkParams.mediatorExtraData.createdInSdk,
                    lastSdkVersion = adNetworkParams.mediatorExtraData.mediatorSdk,
                    playerMuter = NoOpPlayerMuter(),
                )
            )
    }
}
