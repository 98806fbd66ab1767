/*
 * Wraps a Vungle rewarded ad for inspection. Construction builds a FeatureManager that lists the
 * Vungle full-screen activity class and then binds the ad view. Once an activity is attached, it
 * polls that activity for a WebView and passes the result to the WebView handler. The companion
 * holds one rewarded config shared by all instances. That config is loaded when the class is
 * initialized and reloaded on each refresh. Polling only starts when the config carries poller
 * details.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

internal class VungleRewardedAdNetwork(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter3(adNetworkParams, createAdDetails(adNetworkParams), false) {

    init {
        // Runs after the superclass has received the FeatureManager from createAdDetails.
        attachAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    companion object {
        /**
         * Shared by every instance. It is null when the registry has no Vungle rewarded config or
         * has one of another type, and in that case onActivityAttached starts no poller.
         */
        private var activeAd: AdNetworkConfig? = null

        init {
            // Runs once, when the class is first initialized, so the config is in place before any
            // instance exists.
            loadActiveAd()
        }

        fun setActiveAd(activeAd: AdNetworkConfig?) {
            VungleRewardedAdNetwork.activeAd = activeAd
        }

        fun loadActiveAd() {
            // The safe cast turns a config of an unexpected type into null instead of throwing.
            setActiveAd(AdSdkRegistry.getInstance().getConfig(AdSdk.VUNGLE, AdFormat.REWARDED) as? AdNetworkConfig)
        }

        fun createAdDetails(adNetworkParams: AdNetworkParams): FeatureManager {
            // The class name list becomes displayActivityClassNameList, which updateMediatorData
            // hands to the wrapper as configActivityClassNames.
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.VUNGLE,
                    listOf("com.vungle.ads.internal.ui.VungleActivity"),
                    AdFormat.REWARDED,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    NoOpPlayerMuter()
                )
            )
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Re-reads the config after the superclass refresh, so later activity attachments see
        // registry changes.
        loadActiveAd()
    }

    override fun getNativeView(view: Any?): Any? {
        // This adapter exposes no native view.
        return null
    }

    override fun getAdContent(view: Any?, adContent: String?): Any? {
        // The view itself is the content; adContent is ignored.
        return view
    }

    @Suppress("UNCHECKED_CAST")
    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Both are required; otherwise adWrapper keeps its previous value.
        if(adView == null || mediatorExtraData == null){
            return
        }
        // This is null when there is no FeatureManager, and the wrapper then gets null class
        // names.
        val classNames = featureManager?.featuresParams?.displayActivityClassNameList
        // Its factory (RewardedAdapterFactory2) leaves a chain-style reader on the params.
        val reader = adNetworkParams.dataExtractor as? AdDataExtractor<Any?>
        // Prefers the chained extractor: an AdDataExtractor2 yields VungleInterstitialData,
        // otherwise the reader yields a VungleAdWrapper. If neither cast succeeds, the method
        // returns with adWrapper unchanged.
        adWrapper = (adNetworkParams.extractor as? AdDataExtractor2<Any?>)?.let {
            VungleInterstitialData(
                adView = adView,
                configActivityClassNames = classNames,
                mediatorExtraData = mediatorExtraData,
                supportedAdFormat = AdFormat.REWARDED,
                adData = it,
                inAppBiddingContainer = eventBus
            )
        } ?: reader?.let { VungleAdWrapper(adView, classNames, AdFormat.REWARDED, mediatorExtraData, it, eventBus) } ?: return
    }

    override fun onAdLoaded(view: Any?) {
        super.onAdLoaded(view)
    }

    override fun extractJsonData(data: Any): JSONObject? {
        // Tries the wrapper's extractor data first, then the params' dataExtractor, and accepts
        // each only if it is a JSONObject. The data argument is not read.
        return adWrapper?.extractor?.data as? JSONObject ?: adNetworkParams.dataExtractor?.getData() as? JSONObject
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // The initial delay, timeout and multiplier come from the config's poller details; with no
        // config or no details, nothing is polled.
        activeAd?.getDynamicPollerDetails()?.also {
            // Searches the attached activity for a WebView and hands the result to the features;
            // the poller's tag is fixed for this class.
            DynamicPoller.FACTORY.create(
                DynamicPollerParams(
                    it.initialDelayMS,
                    it.timeoutMS,
                    it.delayMultiplier,
                    adNetworkParams.scope,
                    tag = "VungleRewardedJsonAdNetwork_dmp_pref_key",
                ),
                { WebViewFinder.findWebView(activity) },
                { view: WebView? ->
                    webViewHandler.onWebViewFound(view)
                })

        }
    }

}
