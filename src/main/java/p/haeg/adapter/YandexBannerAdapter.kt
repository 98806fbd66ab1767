/*
 * Handles Yandex banners. The feature manager is built in the companion because it must exist
 * before the base handler is constructed. At init the banner config is fetched from the registry
 * and the loaded ad is attached. When an ad loads, its WebView is found by reflection and passed
 * to the WebView handler. Each refresh reloads the config.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.EmptyStringList

class YandexBannerAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, createBannerConfig(adNetworkParams), false) {

    private var bannerConfig: YandexBannerConfig? = null

    init {
        loadBannerConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData)
    }

    companion object {
        /**
         * Only the params are available at this point, since the call runs as a superclass
         * constructor argument, before this instance exists.
         */
        private fun createBannerConfig(adNetworkParams: AdNetworkParams): FeatureManager {
            val bannerParams = FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                AdSdk.YANDEX,
                EmptyStringList.X,
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                NoOpPlayerMuter()
            )
            return FeatureManager(bannerParams)
        }
    }

    override fun updateMediatorData(adView: Any?, adData: MediatorExtraData?) {
        // The wrapper is replaced only when the view, the data and an extractor are all present;
        // otherwise the previous adWrapper stays.
        if (adView != null && adData != null && adNetworkParams.extractor != null) {
            adWrapper = YandexAdWrapper(
                adView,
                null,
                AdFormat.BANNER,
                adData,
                adNetworkParams.extractor as AdDataExtractor2<Any?>,
                eventBus
            )
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        loadBannerConfig()
    }

    /**
     * Nothing is forwarded when the reflection lookup finds no WebView, and the lookup receives a
     * null descriptor when bannerConfig is null.
     */
    override fun onAdLoaded(adNetworkView: Any?) {
        ObjectFactory.findObject(
            ReflectionId.YANDEX_BANNER_WV,
            WebView::class.java,
            adNetworkView,
            bannerConfig?.webViewDetails()?.md,
        )?.let {
            forwardWebView(it)
        }
    }

    fun loadBannerConfig() {
        // A safe cast, so a registry entry of another type leaves bannerConfig null.
        bannerConfig =
            AdSdkRegistry.getInstance().getConfig(AdSdk.YANDEX, AdFormat.BANNER) as? YandexBannerConfig
    }

    private fun forwardWebView(webView: WebView) {
        webViewHandler.onWebViewFound(webView)
    }

}
