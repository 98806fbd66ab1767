package p.haeg.adapter

import android.app.Activity

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import org.json.JSONObject

internal class UnityInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(
        params = adNetworkParams,
        featureManager = createNetworkAdapter(adNetworkParams),
        false
    ), UnityAdapterInterface {

    companion object {

        /**
         * Shared by all instances. It is loaded when the companion initializes and again on every
         * initialize().
         */
        var config: UnityInterstitialConfig? = null

        init {
            loadConfig()
        }

        fun loadConfig() {
            // The cast throws if the registry returns null or another config type.
            config = AdSdkRegistry.getInstance().getConfig(AdSdk.UNITY, AdFormat.INTERSTITIAL) as UnityInterstitialConfig
        }

        fun createNetworkAdapter(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.UNITY,
                    UnityActivities.displayActivityClassNames,
                    AdFormat.INTERSTITIAL,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    createPlayer(adNetworkParams)
                )
            )
        }

        /**
         * The muter is built with MRAID data type, an uncacheable reflection id and empty
         * callbacks.
         */
        fun createPlayer(adNetworkParams: AdNetworkParams): AdLifecycle =
            UnityVideoMuteHandler(
                PlayerParams(
                    AdSdk.UNITY,
                    AdFormat.INTERSTITIAL,
                    AdDataType.MRAID,
                    adNetworkParams.scope,
                    ReflectionId.UNCACHEABLE,
                    {},
                    {},
                    null,
                    PlayerConfigOwner.AD,
                    null
                )
            )
    }

    init {
        loadBidData(
            adObject = adNetworkParams.loadedAd,
            mediatorExtraData = adNetworkParams.mediatorExtraData,
            adView = null
        )
    }

    override fun initialize() {
        super.initialize()
        loadConfig()
    }

    override fun getAdView(potentialAdView: Any?): Any? = null

    override fun getBidJson(ad: Any): JSONObject? = bidData?.extractor?.getData() as? JSONObject

    override fun renderWebView(
        adView: Any?,
        payload: String?
    ): Any? {
        return adView
    }

    override fun updateBidData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // Without both a view and mediator data, the previous bidData is kept.
        if (adView == null || mediatorExtraData == null) return
        bidData = UnityInterstitialData(
            adView,
            featureManager?.featuresParams?.displayActivityClassNameList,
            mediatorExtraData,
            networkParams.extractor as? AdExtractor,
            eventBus,
            params.isRewarded
        )
    }

    override fun showAd(potentialAdObject: Any?) {
        handleAdView(potentialAdObject)
    }

    override fun onActivityShown(activity: Activity?) {
        super.onActivityShown(activity)
        // The player-data event is posted before the displayed dispatch for the same activity.
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        dispatchAdDisplayed(from = activity)
    }

    override fun onAdClosed() {
        // Content for the placement reloads before the base close handling. applyLimitTimeout does
        // the same before the base timeout handling.
        loadContent(params.mediatorExtraData.placementId)
        super.onAdClosed()
    }

    override fun onTimeout(limitTimeout: Long?) {
        applyLimitTimeout(limitTimeout)
    }

    fun applyLimitTimeout(limitTimeout: Long?) {
        loadContent(params.mediatorExtraData.placementId)
        super.onTimeout(limitTimeout)
    }

    fun dispatchAdDisplayed(from: Any?) {
        // A null source skips extraction.
        if (from == null) return
        objectExtractor
            .extract(
                AdLoadedEvent(
                    scope = params.scope,
                    reflectionId = ReflectionId.UNITY_INTERSTITIAL_JSON_WEBVIEW,
                    from = from,
                    md = config?.adNetworkConfig?.jsonMD ?: 0,
                    eventListener = eventListener,
                    caller = UnityInterstitialAdapter::class.java,
                    nameOfCaller = "onAdDisplayed",
                    adInspector = inspector?.adInspector
                )
            )
    }

}
