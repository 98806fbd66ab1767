/*
 * Adapts a Unity interstitial to the shared adapter lifecycle. A config shared by all instances is
 * loaded from AdSdkRegistry when the companion initializes and again on every refresh, and
 * supplies the md value for web-view extraction. When an activity is attached, the adapter posts
 * player-data-ready and then extracts the web view from that activity. When the ad closes or times
 * out, the current wrapper is stopped before the base handling runs.
 */
package p.haeg.adapter

import android.app.Activity

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import org.json.JSONObject
import unnamed.MainDispatcherRef
import unnamed.DefaultDispatcherRef

internal class UnityInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter3(
        adNetworkParams = adNetworkParams,
        featureManager = createNetworkAdapter(adNetworkParams),
        false
    ), UnityAdapterInterface {

    companion object {

        /**
         * Shared by all instances. It is loaded when the companion initializes and again on every
         * onRefresh().
         */
        var config: UnityInterstitialConfig? = null

        /**
         * Runs once, at companion initialization, so the first instance already sees a config.
         */
        init {
            loadConfig()
        }

        fun loadConfig() {
            // The cast is to a non-null type, so it throws if the registry returns null or any
            // other config class.
            config = AdSdkRegistry.getInstance().getConfig(AdSdk.UNITY, AdFormat.INTERSTITIAL) as UnityInterstitialConfig
        }

        /**
         * Called among the superclass constructor arguments, before an instance exists, which is
         * why it lives in the companion.
         */
        fun createNetworkAdapter(adNetworkParams: AdNetworkParams): FeatureManager {
            // Passes Unity's display activity class names, which updateMediatorData later reads
            // back from featuresParams for the wrapper, together with the muter from createPlayer.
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
         * The muter is built with MRAID data type, an uncacheable reflection id and the
         * dispatchers the other muters use.
         */
        fun createPlayer(adNetworkParams: AdNetworkParams): AdLifecycle =
            UnityVideoMuteHandler(
                PlayerParams(
                    AdSdk.UNITY,
                    AdFormat.INTERSTITIAL,
                    AdDataType.MRAID,
                    adNetworkParams.scope,
                    ReflectionId.UNCACHEABLE,
                    DefaultDispatcherRef.a,
                    MainDispatcherRef.a,
                    null,
                    PlayerConfigOwner.AD,
                    null
                )
            )
    }

    init {
        attachAd(
            adView = adNetworkParams.loadedAd,
            mediatorExtraData = adNetworkParams.mediatorExtraData,
            adLoadType = null
        )
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reloaded after the base refresh, so later extraction uses the registry's current jsonMD.
        loadConfig()
    }

    override fun getNativeView(potentialAdView: Any?): Any? = null

    override fun extractJsonData(ad: Any): JSONObject? = adWrapper?.extractor?.data as? JSONObject

    override fun getAdContent(
        adView: Any?,
        payload: String?
    ): Any? {
        return adView
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // Without both a view and mediator data, the previous wrapper is kept.
        if (adView == null || mediatorExtraData == null) return
        // Each call replaces the wrapper with one built from this view, the display activity
        // names, the params' extractor and the rewarded flag.
        adWrapper = UnityInterstitialData(
            adView,
            featureManager?.featuresParams?.displayActivityClassNameList,
            mediatorExtraData,
            adNetworkParams.extractor,
            eventBus,
            adNetworkParams.isRewarded
        )
    }

    override fun onAdLoaded(potentialAdObject: Any?) {
        super.onAdLoaded(potentialAdObject)
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // Posted with the activity after the base handling and before the displayed dispatch.
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        dispatchAdDisplayed(from = activity)
    }

    override fun onAdClosed() {
        // The wrapper is stopped before the base close handling runs.
        loadContent(adNetworkParams.mediatorExtraData.placementId)
        super.onAdClosed()
    }

    override fun onTimeout(limitTimeout: Long?) {
        // Routed through applyLimitTimeout, which stops the wrapper first and then calls the base
        // onTimeout with the same limit.
        applyLimitTimeout(limitTimeout)
    }

    fun applyLimitTimeout(limitTimeout: Long?) {
        loadContent(adNetworkParams.mediatorExtraData.placementId)
        super.onTimeout(limitTimeout)
    }

    /** The placement's ad is over: the content read from it is let go, so its next ad is read afresh. */
    private fun loadContent(placementId: String?) {
        adWrapper?.stop()
    }

    fun dispatchAdDisplayed(from: Any?) {
        // A null activity means nothing is extracted.
        if (from == null) return
        // Searches the activity for the web view. md falls back to 0 when there is no config or no
        // adNetworkConfig; webViewHandler is passed as the listener and adData as the data setter.
        webViewExtractor
            .extract(
                AdLoadedEvent(
                    scope = adNetworkParams.scope,
                    reflectionId = ReflectionId.UNITY_INTERSTITIAL_JSON_WEBVIEW,
                    adView = from,
                    md = config?.adNetworkConfig?.jsonMD ?: 0,
                    listener = webViewHandler,
                    adNetworkClass = UnityInterstitialAdapter::class.java,
                    functionName = "onAdDisplayed",
                    dataSetter = adData
                )
            )
    }

}
