/*
 * Vungle interstitial adapter driven by a config shared across the class. The config is read from
 * the SDK registry when the companion first initializes and again on every refresh. Each time an
 * activity attaches and the config supplies poller details, a dynamic poller searches that
 * activity for a WebView and passes results to the WebView handler. Mediator data is wrapped
 * together with the Vungle activity class name configured for display.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

internal class VungleInterstitialAdNetwork(adNetworkParams: AdNetworkParams) : AdNetworkAdapter3(
    adNetworkParams, createMediationConfig(adNetworkParams), false
) {

    companion object {
        /**
         * Shared by all instances, so a refresh on any adapter replaces it for all of them.
         */
        private var sharedPoller: AdNetworkConfig? = null

        /**
         * Runs when the companion initializes, which happens at the latest when the constructor
         * calls createMediationConfig.
         */
        init {
            loadSharedPoller()
        }

        fun loadSharedPoller() {
            // as? stores null when the registry entry is not an AdNetworkConfig, and then no
            // poller is started on attach.
            setSharedPoller(AdSdkRegistry.getInstance().getConfig(AdSdk.VUNGLE, AdFormat.INTERSTITIAL) as? AdNetworkConfig)
        }

        fun setSharedPoller(config: AdNetworkConfig?) {
            sharedPoller = config
        }

        fun createMediationConfig(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.VUNGLE,
                    listOf("com.vungle.ads.internal.ui.VungleActivity"),
                    AdFormat.INTERSTITIAL,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    NoOpPlayerMuter()
                )
            )
        }
    }

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun onRefresh() {
        super.onRefresh()
        loadSharedPoller()
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        sharedPoller?.getDynamicPollerDetails()?.let {
            // A new poller is created on every attach, and its handle is not kept in this class.
            DynamicPoller.FACTORY.create(
                dynamicPollerParams = DynamicPollerParams(
                    initialDelay = it.initialDelayMS,
                    timeout = it.timeoutMS,
                    delayMultiplier = it.delayMultiplier,
                    scope = adNetworkParams.scope,
                    tag = "VungleInterstitialJsonAdNetwork_dmp_pref_key"
                ),
                content = {
                    WebViewFinder.findWebView(activity)
                },
                callback = {
                    webViewHandler.onWebViewFound(it)
                }
            )
        }
    }

    /**
     * Returns the view unchanged and ignores adContent.
     */
    override fun getAdContent(view: Any?, adContent: String?) = view

    /**
     * Ignores data and reads the JSON from the wrapper's extractor. The result is null when there
     * is no wrapper or the data is not a JSONObject.
     */
    override fun extractJsonData(data: Any): JSONObject? = adWrapper?.extractor?.data as? JSONObject

    override fun onAdLoaded(view: Any?) {
        super.onAdLoaded(view)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Without a view or mediator data, adWrapper keeps its previous value.
        if (adView == null || mediatorExtraData == null) return
        // Resolves to the single Vungle activity name given to the FeatureManager, or null when
        // there is no manager.
        val displayActivityClassNames = featureManager?.featuresParams?.displayActivityClassNameList
        adWrapper = VungleInterstitialData(
            adView = adView,
            configActivityClassNames = displayActivityClassNames,
            mediatorExtraData = mediatorExtraData,
            supportedAdFormat = AdFormat.INTERSTITIAL,
            adData = adNetworkParams.extractor as AdDataExtractor2<Any?>,
            inAppBiddingContainer = eventBus
        )
    }

    override fun getNativeView(view: Any?) = null
}
