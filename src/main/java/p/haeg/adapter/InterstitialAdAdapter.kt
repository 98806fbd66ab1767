package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * Adapter for interstitial ads. The feature manager is built in the companion because the
 * superclass constructor takes it before this class's own properties exist.
 */
class InterstitialAdAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(adNetworkParams, createFeatureManager(adNetworkParams), false) {

    private var adConfig: BidMachineAdapter? = null

    init {
        // Config is loaded before initAd so adConfig is already set if anything during
        // initialisation reads it.
        loadInterstitialConfig()
        initAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun createAdWrapper(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // A missing view, missing extra data, or an extractor that is not an AdDataExtractor<Any>
        // leaves adWrapper unchanged.
        val adNetworkView = adView ?: return
        val extractor = mediatorExtraData ?: return
        val adDataExtractor = adNetworkParams.dataExtractor as? AdDataExtractor<Any> ?: return
        adWrapper = MediatorAdWrapper(
            adNetworkView = adNetworkView,
            displayActivityClassNameList = featureManager?.featuresParams?.displayActivityClassNameList,
            adFormat = AdFormat.INTERSTITIAL,
            mediatorExtraData = extractor,
            dataExtractor = adDataExtractor,
            eventBus = eventBus
        )
    }

    override fun refresh() {
        super.refresh()
        // Reloaded after refresh so a newly registered config replaces the cached one. A registry
        // miss or another config type sets adConfig to null.
        loadInterstitialConfig()
    }

    override fun onAdDisplayed(activity: Activity?) {
        super.onAdDisplayed(activity)
        // Display needs only the extraction itself, so the result callback does nothing.
        sendCallback(activity, ON_AD_DISPLAYED_CALLBACK) { }
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        sendCallback(adNetworkView, ON_AD_LOADED_CALLBACK) {
            // No WebView was found on load, so the ad is reported as validated on display
            if (it == null) {
                adNetworkParams.directMediationListener?.onAdNotVerified(
                    adNetworkParams.mediatorExtraData.adView,
                    AdFormat.INTERSTITIAL,
                    AdSdk.BID_MACHINE,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
                    adNetworkParams.screenshotData
                )
            }
        }
    }

    fun loadInterstitialConfig() {
        adConfig = AdSdkRegistry.getInstance()
            .getAdNetworkConfig(AdSdk.BID_MACHINE, AdFormat.INTERSTITIAL) as? BidMachineAdapter
    }

    /**
     * Does nothing for a null view. Without a config, the network identifier falls back to 0.
     */
    fun sendCallback(
        adNetworkView: Any?,
        callbackName: String,
        resultCallback: (WebView?) -> Unit
    ) {
        if (adNetworkView == null) return
        webViewExtractor.extract(
            WebViewExtractor.AdLoadedEvent(
                coroutineScope = adNetworkParams.coroutineScope,
                reflectionId = ReflectionId.BID_MACHINE_INTERSTITIAL_WV,
                adNetworkView = adNetworkView,
                adNetworkIdentifier = adConfig?.webViewConfig?.md ?: 0,
                eventListener = adListener,
                wrapperClass = InterstitialAdAdapter::class.java,
                callbackName = callbackName,
                dataTypeSetter = adEventsHandler?.dataTypeSetter,
                resultCallback = resultCallback
            )
        )
    }

    companion object {
        private const val ON_AD_DISPLAYED_CALLBACK = "onAdDisplayed"
        private const val ON_AD_LOADED_CALLBACK = "onAdLoaded"

        /**
         * The listed activity class names are passed as displayActivityClassNameList for this
         * interstitial format.
         */
        fun createFeatureManager(adNetworkParams: AdNetworkParams): FeatureManager =
            FeatureManager(FeaturesParams(
                params = adNetworkParams.adConfigParams,
                coroutineScope = adNetworkParams.coroutineScope,
                adSdk = AdSdk.BID_MACHINE,
                displayActivityClassNameList = listOf(
                    "com.explorestack.iab.mraid.MraidActivity",
                    "io.bidmachine.rendering.ad.fullscreen.FullScreenActivity"
                ),
                adFormat = AdFormat.INTERSTITIAL,
                mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                placementId = adNetworkParams.mediatorExtraData.adUnitId,
                playerMuter = NoOpPlayerMuter()
            ))
    }
}
