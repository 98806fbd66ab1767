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
            adNetworkParams.mediatorExtraData.mediatorSdkVersion,
            DataFilter()
        )
    ),
    false
) {

    private var bannerConfig: PrebidAdNetworkBannerConfig? = null

    init {
        loadConfig()
        // The config is loaded before attachParams, so bannerConfig is set before any load
        // callback.
        attachParams(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, FileUrlEnricher())
    }

    override fun createAdHandler(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adHandler =
            PrebidBannerData(PrebidInAppBidding(adView), null, adNetworkParams.extractor as PrebidMetaDataExtractor, mediatorExtraData, null, eventBus)
    }

    override fun onRefresh() {
        loadConfig()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // Without config details, no extraction runs and nothing is reported.
        bannerConfig?.details?.let {
            // Searches for a WebView under the Prebid MRAID key, using md from the config. Each
            // WebView found is passed to adDataTypeSetter.
            MediatorUtils.extractView(
                ReflectionKey.PREBID_BANNER_MRAID_WEBVIEW,
                WebView::class.java,
                adNetworkView,
                it.getMd(),
            ) { data -> adDataTypeSetter.onDataFound(data) }
        }
    }

    private fun loadConfig() {
        bannerConfig =
            AdSdkRegistry.getInstance().getConfig(AdSdk.PREBID, AdFormat.BANNER) as PrebidAdNetworkBannerConfig
    }

}
