package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import org.json.JSONObject
import unnamed.rw2
import unnamed.vd1
import unnamed.z61

internal class PangleBannerAdapter(
    adNetworkParams: AdNetworkParams,
) : ViewAdNetworkAdapter(adNetworkParams, createAdapterEvent(adNetworkParams), true) {

    private var pangleConfig: PangleBannerConfig? = null

    /**
     * pangleConfig is read by prepareAdData and processAdView, so it is loaded before initialize
     * runs.
     */
    init {
        loadPangleConfig()
        initialize(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun prepareAdData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (mediatorExtraData == null) return
        // With null mediator data the existing presenter is left as is. Without config the
        // presenter becomes null, so extractJson returns null and isUnifiedVideoAd is false.
        adPresenter =
            if (pangleConfig != null) {
                PanglePresenter(
                    mediatorExtraData,
                    AdLoadType.NATIVE_BANNER_AD,
                    AdFormat.BANNER,
                    AdTaskRunner(adNetworkParams.scope),
                    null,
                    eventBus,
                )
            } else {
                null
            }
    }

    override fun reset() {
        // Reloaded after reset so the next ad uses the registry's current config.
        super.reset()
        loadPangleConfig()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // Player data is published only for the unified-video load type; other load types post
        // nothing.
        if (isUnifiedVideoAd()) eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, adNetworkView)
    }

    override fun findAdView(view: Any?): Any? {
        return null
    }

    private fun isUnifiedVideoAd() = adPresenter?.adLoadType() == AdLoadType.UNIFIED_NATIVE_AD_WITH_VIDEO

    private fun loadPangleConfig() {
        pangleConfig =
            AdSdkRegistry.getInstance().getAdNetworkConfig(
                AdSdk.PANGLE,
                AdFormat.BANNER,
            ) as PangleBannerConfig
    }

    override fun extractJson(data: Any): JSONObject? {
        // The load type is recorded on adInfo before extraction, and only when a presenter exists.
        adPresenter?.adLoadType()?.let { adLoadType ->
            this.adInfo?.setAdLoadType(adLoadType)
        }
        return adPresenter?.extractor()?.data as? JSONObject
    }

    override fun processAdView(
        view: Any?,
        adContent: String?,
    ): Any? {
        view ?: return null
        // Without the banner class the view is returned untouched and no WebView is tracked.
        if (!ClassChecker.isAvailable("com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd")) return view

        // The view-hierarchy search runs first; the reflective lookup keyed by the config's jsonMD
        // is the fallback. A view that is not a PAGBannerAd gives null, and null is what gets
        // tracked.
        val webView: WebView? =
            (view as? PAGBannerAd)?.let {
                WebViewFinder.findWebView(it.bannerView)
                    ?: ObjectFactory.findObjectByKey(
                        ReflectionId.PANGLE_JSON_BANNER_WEBVIEW,
                        WebView::class.java,
                        it.bannerView,
                        pangleConfig?.adNetworksDetails()?.jsonMD,
                    ) as WebView?
            }
        webViewTracker.track(webView)

        return view
    }

    companion object {
        /**
         * These live in the companion because they build superclass constructor arguments before
         * the instance exists.
         */
        private fun createAdapterEvent(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    adNetworkSdk = AdSdk.PANGLE,
                    impactModel = vd1.X,
                    adFormat = AdFormat.BANNER,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    mediatorVersion = adNetworkParams.mediatorExtraData.mediatorVersion,
                    playerMuter = createPlayerConfig(adNetworkParams),
                ),
            )

        /**
         * Player muting for banner ads whose data is JSON, with the player config owned by the ad.
         */
        private fun createPlayerConfig(adNetworkParams: AdNetworkParams) =
            QuietPlayerAdapter(
                PlayerParams(
                    AdSdk.PANGLE,
                    AdFormat.BANNER,
                    AdDataType.JSON,
                    adNetworkParams.scope,
                    ReflectionId.PANGLE_JSON_BANNER_CUSTOM_VIDEO_PLAYER,
                    z61.a,
                    rw2.a,
                    null,
                    PlayerConfigOwner.AD,
                ),
            )
    }
}
