package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

internal class VungleInterstitialAdNetwork(adNetworkParams: AdNetworkParams) : FullscreenAdNetworkBase(
    adNetworkParams, createMediationConfig(adNetworkParams), false
) {

    /**
     * Config shared by all instances, first loaded when the companion is initialised.
     */
    companion object {
        private var sharedPoller: VungleAdConfig? = null

        init {
            loadSharedPoller()
        }

        fun loadSharedPoller() {
            setSharedPoller(AdSdkRegistry.getInstance().getConfig(AdSdk.VUNGLE, AdFormat.INTERSTITIAL) as? VungleAdConfig)
        }

        fun setSharedPoller(config: VungleAdConfig?) {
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
                    FeatureState()
                )
            )
        }
    }

    init {
        attachAdObject(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    /**
     * Reloads the shared config after the base reset so later displays use current poller
     * settings.
     */
    override fun resetPolling() {
        super.resetPolling()
        loadSharedPoller()
    }

    /**
     * Polls only when the shared config has dynamic poller details; each attempt searches the
     * displaying activity for a WebView and passes the result to the tracker.
     */
    override fun onAdDisplayed(activity: Activity?) {
        super.onAdDisplayed(activity)
        sharedPoller?.getDynamicPollerDetails()?.let {
            DynamicPoller.FACTORY.create(
                dynamicPollerParams = DynamicPollerParams(
                    initialDelayMs = it.initialDelayMS,
                    timeoutMs = it.timeoutMS,
                    delayUpdateMultiplier = it.delayMultiplier,
                    scope = getAdNetworkParams().scope,
                    dmpRefShortKey = "VungleInterstitialJsonAdNetwork_dmp_pref_key",
                    adNetworkName = "VungleInterstitialJsonAdNetwork"
                ),
                action = {
                    WebViewLocator.findWebView(activity)
                },
                callback = {
                    webViewTracker.track(it)
                }
            )
        }
    }

    override fun resolveAdView(view: Any?, adContent: String?) = view

    /**
     * JSON comes from the ad object's extractor, not from the argument; null when there is no ad
     * object or the data is not a JSONObject.
     */
    override fun getJsonContent(data: Any): JSONObject? = adObject?.getExtractor()?.data as? JSONObject

    override fun onAdViewReady(view: Any?) {
        processAdView(view)
    }

    override fun initAdObject(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Without a view or mediator data, adObject keeps its previous value.
        if (adView == null || mediatorExtraData == null) return
        // These are the activity names given in createMediationConfig, or null without a feature
        // manager.
        val displayActivityClassNames = getFeatureManager()?.featuresParams?.displayActivityClassNameList
        adObject = VungleInterstitialData(
            adView = adView,
            configActivityClassNames = displayActivityClassNames,
            mediatorExtraData = mediatorExtraData,
            supportedAdFormat = AdFormat.INTERSTITIAL,
            adData = getMediationParams().extractor as VungleMetaDataExtractor,
            inAppBiddingContainer = getEventBus()
        )
    }

    override fun findAdView(view: Any?) = null
}
