package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/***
 * Handles Prebid banner ad data extraction.
 ***/
class PrebidBannerAdapter2(adNetworkParams: AdNetworkParams) : AdNetworkBaseHandler(
    adNetworkParams,
    FeatureManager(
        FeaturesParams(
            adNetworkParams.eventBus,
            adNetworkParams.scope,
            AdSdk.PREBID,
            emptyList(),
            AdFormat.BANNER,
            adNetworkParams.mediatorExtraData.mediatorSdk,
            adNetworkParams.mediatorExtraData.adUnitId,
            NoOpPlayerMuter()
        )
    ),
    false
) {

    private var bannerConfig: PrebidConfig? = null

    init {
        loadConfig()
        // The config is loaded before attachAd, so bannerConfig is set before any load
        // callback.
        attachAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, FileUrlEnricher())
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adWrapper =
            PrebidBannerData(PrebidInAppBidding(adView), null, adNetworkParams.extractor as PrebidMetaDataExtractor, mediatorExtraData, null, eventBus)
    }

    override fun onRefresh() {
        loadConfig()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // Without config details, no extraction runs and nothing is reported.
        bannerConfig?.webView?.let {
            // Searches for a WebView under the Prebid MRAID key, using md from the config. Each
            // WebView found is passed to the web view handler.
            ObjectFactory.findObjectAsync(
                ReflectionId.PREBID_BANNER_MRAID_WEBVIEW,
                WebView::class.java,
                adNetworkView,
                it.md,
            ) { data -> webViewHandler.onWebViewFound(data) }
        }
    }

    private fun loadConfig() {
        bannerConfig =
            AdSdkRegistry.getInstance().getConfig(AdSdk.PREBID, AdFormat.BANNER) as PrebidConfig
    }

}
