/*
 * Handles an Amazon banner shown in a web view, reading its banner config from the registry and
 * attaching the loaded ad at construction.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class AmazonBannerAdapter(
    adNetworkParams: AdNetworkParams
) : AdNetworkBaseHandler(
    adNetworkParams = adNetworkParams,
    featureManager = FeatureManager(createFeaturesParams(adNetworkParams)),
    isNativeAndroidView = false,
) {

    /**
     * Read by updateMediatorData and onAdLoaded; loadBannerConfig runs first in init, before
     * attachAd.
     */
    lateinit var config: BannerConfig3


    init {
        loadBannerConfig()
        attachAd(
            adNetworkParams.loadedAd,
            adNetworkParams.mediatorExtraData,
            null,
            FileUrlEnricher(),
        )
    }

    /**
     * The adView is not used. The wrapper becomes an in-app bidding handler only when in-app
     * bidding data is present, and is set to null otherwise.
     */
    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adWrapper = adNetworkParams.inAppBidding?.let {
            InAppBiddingDataHandler(it, config, mediatorExtraData, eventBus)
        }
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // Searches the ad view asynchronously for the MRAID WebView, up to the config's depth, and
        // passes what it finds to the web view handler.
        ObjectFactory.findObjectAsync(
            ReflectionId.AMAZON_GAM_BANNER_MRAID_WEBVIEW, WebView::class.java,
            adNetworkView, config.webView.md
        ) { webViewHandler.onWebViewFound(it) }
    }

    fun loadBannerConfig() {
        // The cast throws if the registry holds a different config type for Amazon banners.
        config = AdSdkRegistry.getInstance().getConfig(AdSdk.AMAZON, AdFormat.BANNER) as BannerConfig3
    }

    companion object {
        /**
         * Lives in the companion because it builds an argument of the superclass constructor,
         * where no instance member is yet available.
         */
        private fun createFeaturesParams(adNetworkParams: AdNetworkParams) : FeaturesParams {
            return FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                AdSdk.AMAZON,
                emptyList(),
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                NoOpPlayerMuter()
            )
        }
    }
}
