/*
 * Adapts a Prebid banner served through GAM to the ad pipeline. A ConfigHelper built from the
 * network params supplies both the Prebid delegate config and player configs. When in-app bidding
 * data exists, the ad is wrapped in PrebidBannerData with the params' extractor. After load, if
 * the config has a WebView entry, the MRAID WebView is looked up asynchronously and handed to
 * webViewHandler. release frees the base first and then the config provider.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * Its FeatureManager uses a no-op player muter, unlike the Pangle banner adapter.
 */
internal class PrebidGamBannerAdapter(
    adNetworkParams: AdNetworkParams,
) : AdNetworkBaseHandler(adNetworkParams, createAdEvent(adNetworkParams), false), BannerAdapterInterface {

    /**
     * Property initializers run before the init block, so configProvider already exists when
     * attachAd runs.
     */
    private val configProvider = ConfigHelper(adNetworkParams)

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, FileUrlEnricher())
        // Applied after attachAd. A null extractor passes null properties.
        headerBiddingProperties = adNetworkParams.extractor?.headerBiddingProperties
    }

    /**
     * Read from the provider on every access, so a changed config is seen on the next read.
     */
    override val delegateConfig: PrebidConfig get() = configProvider.getConfig()

    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner,
    ): RefPlayerConfigBase? {
        return configProvider.getPlayerConfig(adDataType, playerConfigOwner)
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?,
    ) {
        // adWrapper is null when there is no in-app bidding. When there is, the extractor must be a
        // PrebidMetaDataExtractor, or the cast throws.
        adWrapper =
            adNetworkParams
                .inAppBidding
                ?.let { bidding ->
                    PrebidBannerData(
                        bidding,
                        null,
                        adNetworkParams.extractor as PrebidMetaDataExtractor,
                        mediatorExtraData,
                        null,
                        eventBus,
                    )
                }
    }

    /**
     * Calling releaseResources separately as well releases the provider a second time.
     */
    override fun release() {
        super.release()
        // The config provider is released after the base release.
        releaseResources()
    }

    /**
     * Nothing is searched when the current config has no WebView entry; webViewHandler is captured
     * before the async lookup, so the callback uses that same handler.
     */
    override fun onAdLoaded(adNetworkView: Any?) {
        delegateConfig.webView?.let { wvConfig ->
            val presenter = webViewHandler
            ObjectFactory.findObjectAsync(
                ReflectionId.PREBID_GAM_BANNER_MRAID_WEBVIEW,
                WebView::class.java,
                adNetworkView,
                wvConfig.md,
            ) { webView -> presenter.onWebViewFound(webView) }
        }
    }

    fun releaseResources() {
        configProvider.release()
    }

    companion object {
        /**
         * Passes an empty display-activity list, where the Pangle adapter uses EmptyStringList.X.
         */
        private fun createAdEvent(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.PREBID,
                    displayActivityClassNameList = emptyList(),
                    presentationAdFormat = AdFormat.BANNER,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = NoOpPlayerMuter(),
                ),
            )
    }
}
