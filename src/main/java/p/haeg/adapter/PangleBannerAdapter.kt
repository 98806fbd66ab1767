/*
 * Wraps a Pangle banner for the ad pipeline: it loads the Pangle banner config from the SDK
 * registry, builds a presenter around the loaded ad, and finds the banner's WebView for the shared
 * webViewHandler. The init order matters because attachAd reaches updateMediatorData and
 * getAdContent, which both read pangleConfig. When the presenter reports a unified native video
 * ad, onAdLoaded posts ON_AD_PLAYER_DATA_READY, the event type PlayerBlockerEventsCollector feeds
 * into its blocking check. The FeatureManager passed to the base class is built in the companion
 * with a player muter tied to the Pangle banner player lookup.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import org.json.JSONObject
import unnamed.MainDispatcherRef
import unnamed.EmptyStringList
import unnamed.DefaultDispatcherRef

/**
 * The FeatureManager is made by a companion function because it is a constructor argument and must
 * exist before any instance state.
 */
internal class PangleBannerAdapter(
    adNetworkParams: AdNetworkParams,
) : AdNetworkAdapter3(adNetworkParams, createAdapterEvent(adNetworkParams), true) {

    /**
     * Null until loadPangleConfig runs, and null again if the registry returns a config of another
     * type.
     */
    private var pangleConfig: PangleBannerConfig? = null

    /** The presenter is this adapter's wrapper of the ad. */
    private val adPresenter: PanglePresenter? get() = adWrapper as? PanglePresenter

    /**
     * pangleConfig is read by updateMediatorData and getAdContent, so it is loaded before attachAd
     * runs.
     */
    init {
        loadPangleConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (mediatorExtraData == null) return
        // With null mediator data the existing presenter is left as is. Without config the
        // presenter becomes null, so extractJsonData returns null and isUnifiedVideoAd is false.
        adWrapper =
            if (pangleConfig != null) {
                // The presenter is told about the ad view at once, so its load type and metadata
                // are available to extractJsonData and isUnifiedVideoAd.
                PanglePresenter(
                    mediatorExtraData,
                    AdLoadType.NATIVE_BANNER_AD,
                    AdFormat.BANNER,
                    AdTaskRunner(adNetworkParams.scope),
                    null,
                    eventBus,
                ).apply { onAdLoaded(adView) }
            } else {
                null
            }
    }

    override fun onRefresh() {
        // Reloaded on refresh so the next ad uses the registry's current config.
        super.onRefresh()
        loadPangleConfig()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // Nothing is posted for other load types or when there is no presenter.
        if (isUnifiedVideoAd()) eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, adNetworkView)
    }

    /**
     * Always null for this adapter.
     */
    override fun getNativeView(view: Any?): Any? {
        return null
    }

    /**
     * False whenever the presenter is null, including the no-config case.
     */
    private fun isUnifiedVideoAd() = adPresenter?.getAdLoadType() == AdLoadType.UNIFIED_NATIVE_AD_WITH_VIDEO

    private fun loadPangleConfig() {
        pangleConfig =
            AdSdkRegistry.getInstance().getConfig(
                AdSdk.PANGLE,
                AdFormat.BANNER,
            ) as? PangleBannerConfig
    }

    /**
     * A result that is not a JSONObject yields null.
     */
    override fun extractJsonData(data: Any): JSONObject? {
        // The load type is recorded before extraction, and only when a presenter exists.
        adPresenter?.getAdLoadType()?.let { adLoadType ->
            this.adLoadType = adLoadType
        }
        return adPresenter?.getMetaDataExtractor()?.getData() as? JSONObject
    }

    override fun getAdContent(
        view: Any?,
        adContent: String?,
    ): Any? {
        view ?: return null
        // If the Pangle banner class is not on the classpath, the view is returned without any
        // WebView search.
        if (!ClassChecker.isAvailable("com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd")) return view

        val webView: WebView? =
            (view as? PAGBannerAd)?.let {
                // A direct search of the banner view is tried first; the reflection lookup with
                // the config's metadata runs only when that finds nothing.
                WebViewFinder.findWebView(it.bannerView)
                    ?: ObjectFactory.findObject(
                        ReflectionId.PANGLE_JSON_BANNER_WEBVIEW,
                        WebView::class.java,
                        it.bannerView,
                        pangleConfig?.adNetworksDetails()?.jsonMD,
                    ) as WebView?
            }
        // Called even when the lookup failed or the view was not a PAGBannerAd, in which case it
        // receives null.
        webViewHandler.onWebViewFound(webView)

        // Any non-null view is returned unchanged; the method only collects the WebView as a side
        // effect.
        return view
    }

    companion object {
        private fun createAdapterEvent(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.PANGLE,
                    displayActivityClassNameList = EmptyStringList.X,
                    presentationAdFormat = AdFormat.BANNER,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = createPlayerConfig(adNetworkParams),
                ),
            )

        /**
         * The player lookup uses JSON data, the ad-owned player config, and the default and main
         * dispatchers.
         */
        private fun createPlayerConfig(adNetworkParams: AdNetworkParams) =
            QuietPlayerAdapter(
                PlayerParams(
                    AdSdk.PANGLE,
                    AdFormat.BANNER,
                    AdDataType.JSON,
                    adNetworkParams.scope,
                    ReflectionId.PANGLE_JSON_BANNER_CUSTOM_VIDEO_PLAYER,
                    DefaultDispatcherRef.a,
                    MainDispatcherRef.a,
                    null,
                    PlayerConfigOwner.AD,
                ),
            )
    }
}
