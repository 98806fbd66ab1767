/*
 * Prepares a loaded banner ad for quality tracking. The companion builds the feature manager that
 * is handed to the base handler, and the init block reads the banner config from the registry
 * before it attaches the loaded ad. Each refresh reads the config again. updateMediatorData wraps
 * the ad view with a data reader only when the view, the mediator data and the config are all
 * present, and onAdLoaded searches the ad view for a WebView.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class BigoBannerAdapter(
    adNetworkParams: AdNetworkParams
) : AdNetworkBaseHandler(
    adNetworkParams,
    BigoBannerFactory.createAdNetwork(adNetworkParams),
    false
) {

    companion object BigoBannerFactory {
        /**
         * Runs inside the superclass constructor arguments, before this instance exists, so it can
         * use only the params passed in.
         */
        private fun createAdNetwork(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.BIGO_ADS,
                    emptyList(),
                    AdFormat.BANNER,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    NoOpPlayerMuter(),
                )
            )
        }
    }
    private var bannerConfig: BigoBannerConfig? = null

    /**
     * The config is read before attaching, so bannerConfig already holds the registry value when
     * the loaded ad is attached.
     */
    init {
        loadBigoPlacement()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null)
    }
    /**
     * Each ?: return leaves the previous adWrapper unchanged when the view, the mediator data or
     * the config is null.
     */
    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adWrapper = AdView(
            adView ?: return,
            null,
            AdFormat.BANNER,
            mediatorExtraData ?: return,
            BigoAdDataReader(AdFormat.BANNER, bannerConfig ?: return, RefIdParams(
                ReflectionId.BIGO_BANNER_DATA)),
            eventBus
        )
    }

    /**
     * The config is read again after the base refresh, so a config changed in the registry applies
     * from this refresh on.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadBigoPlacement()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // With no config, md is passed as null; a WebView that is found goes to webViewHandler
        // through the callback.
        DataTypeSetter.searchView(
            ReflectionId.BIGO_BANNER_WV,
            WebView::class.java,
            adNetworkView,
            bannerConfig?.getConfigDetails()?.md
        ) { view -> webViewHandler.onWebViewFound(view) }
    }

    private fun loadBigoPlacement() {
        // The safe cast gives null when the registry has no config or holds one of another type.
        bannerConfig = AdSdkRegistry.getInstance()
            .getConfig(AdSdk.BIGO_ADS, AdFormat.BANNER) as? BigoBannerConfig
    }
}
