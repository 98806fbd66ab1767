/*
 * Adapts a BID_MACHINE interstitial to the mediation layer. Construction builds a feature manager
 * with the fullscreen display activity names, loads the interstitial config from AdSdkRegistry and
 * then attaches the ad. On load and on activity attach, sendCallback wraps the ad object in an
 * AdLoadedEvent tagged with the callback name and hands it to webViewExtractor, and the WebView it
 * finds, or null, comes back through a lambda. A null WebView on load is reported to the events
 * bridge as not verified with reason AD_VALIDATED_ON_DISPLAY. Refresh reloads the config so later
 * extractions use current values.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class InterstitialAdAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(adNetworkParams, createFeatureManager(adNetworkParams), false) {

    /**
     * Null until loadInterstitialConfig runs, and also null when the registry holds no
     * BidMachineAdapter for this format; md then falls back to 0.
     */
    private var adConfig: BidMachineAdapter? = null

    init {
        // Config is loaded before attachAd so adConfig is already set if anything during
        // initialisation reads it.
        loadInterstitialConfig()
        attachAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, null)
    }

    /**
     * Replaces adWrapper only when the view, the extra data and an extractor of the right type are
     * all present; otherwise the previous wrapper is kept.
     */
    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        val adNetworkView = adView ?: return
        val extractor = mediatorExtraData ?: return
        val adDataExtractor = adNetworkParams.dataExtractor as? AdDataExtractor<Any?> ?: return
        adWrapper = MediatorAdWrapper(
            adObject = adNetworkView,
            classNameList = featureManager?.featuresParams?.displayActivityClassNameList,
            adFormat = AdFormat.INTERSTITIAL,
            mediatorExtraData = extractor,
            dataExtractor = adDataExtractor,
            eventBus = eventBus
        )
    }

    override fun onRefresh() {
        super.onRefresh()
        loadInterstitialConfig()
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // The display callback's lambda ignores the WebView result.
        sendCallback(activity, ON_AD_DISPLAYED_CALLBACK) { }
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        sendCallback(adNetworkView, ON_AD_LOADED_CALLBACK) {
            // No WebView was found on load, so the ad is reported as validated on display
            if (it == null) {
                adNetworkParams.eventsBridge?.onAdNotVerified(
                    adNetworkParams.mediatorExtraData.adView,
                    AdFormat.INTERSTITIAL,
                    AdSdk.BID_MACHINE,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
                    adNetworkParams.publisherEventsBridge
                )
            }
        }
    }

    /**
     * Runs from init and from onRefresh, so adConfig reflects the registry at construction and at
     * each refresh.
     */
    fun loadInterstitialConfig() {
        adConfig = AdSdkRegistry.getInstance()
            .getConfig(AdSdk.BID_MACHINE, AdFormat.INTERSTITIAL) as? BidMachineAdapter
    }

    fun sendCallback(
        adNetworkView: Any?,
        callbackName: String,
        resultCallback: (WebView?) -> Unit
    ) {
        // No event is built for a null ad object, so in that case the result callback is never
        // invoked.
        if (adNetworkView == null) return
        webViewExtractor.extract(
            AdLoadedEvent(
                scope = adNetworkParams.scope,
                reflectionId = ReflectionId.BID_MACHINE_INTERSTITIAL_WV,
                adView = adNetworkView,
                md = adConfig?.webViewConfig?.md ?: 0,
                listener = webViewHandler,
                adNetworkClass = InterstitialAdAdapter::class.java,
                functionName = callbackName,
                dataSetter = adData,
                callback = resultCallback
            )
        )
    }

    companion object {
        private const val ON_AD_DISPLAYED_CALLBACK = "onAdDisplayed"
        private const val ON_AD_LOADED_CALLBACK = "onAdLoaded"

        /**
         * Called inside the superclass constructor arguments, so it can use only adNetworkParams
         * and no instance state.
         */
        fun createFeatureManager(adNetworkParams: AdNetworkParams): FeatureManager =
            FeatureManager(FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.scope,
                adSdk = AdSdk.BID_MACHINE,
                displayActivityClassNameList = listOf(
                    "com.explorestack.iab.mraid.MraidActivity",
                    "io.bidmachine.rendering.ad.fullscreen.FullScreenActivity"
                ),
                presentationAdFormat = AdFormat.INTERSTITIAL,
                mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                playerMuter = NoOpPlayerMuter()
            ))
    }
}
