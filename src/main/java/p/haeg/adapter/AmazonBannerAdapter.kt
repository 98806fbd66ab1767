package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.vd1

internal class AmazonBannerAdapter(
    adNetworkParams: AdNetworkParams
) : AdNetworkBaseHandler(
    adNetworkParams = adNetworkParams,
    featureManager = FeatureManager(createFeaturesParams(adNetworkParams)),
    needToAddFeatures = false,
) {

    /**
     * Read by initDataHandling and onAdLoaded; loadBannerConfig runs first in init, before
     * initViewHandling.
     */
    lateinit var config: BannerConfig


    init {
        loadBannerConfig()
        initViewHandling(
            adNetworkParams.loadedAd,
            adNetworkParams.mediatorExtraData,
            null,
            FileUrlEnricher(),
        )
    }

    override fun initDataHandling(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // No data handler is created when the ad has no in-app bidding data.
        dataHandler = getAdNetworkParams().inAppBidding?.let {
            InAppBiddingDataHandler(it, config, mediatorExtraData, getEventBus())
        }
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        ObjectFactory.findObject<WebView>(
            ReflectionId.AMAZON_GAM_BANNER_MRAID_WEBVIEW, WebView::class.java,
            adNetworkView, config.getAdNetworkDetails().getMd(), WebViewEventListener(adEventHandler)
        )
    }

    fun loadBannerConfig() {
        // The cast throws if the registry holds a different config type for Amazon banners.
        config = AdSdkRegistry.getInstance().getAdNetworkConfig(AdSdk.AMAZON, AdFormat.BANNER) as BannerConfig
    }

    companion object {
        /**
         * A companion function because it is evaluated as a superclass constructor argument,
         * before this instance exists.
         */
        private fun createFeaturesParams(adNetworkParams: AdNetworkParams) : FeaturesParams {
            return FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                AdSdk.AMAZON,
                vd1.X,
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                NoOpPlayerMuter()
            )
        }
    }
}
