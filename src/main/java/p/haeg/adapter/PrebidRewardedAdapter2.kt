/*
 * Prebid adapter whose core is configured for the banner format, with a NoOpPlayerMuter, so no
 * player is muted. Its player config and delegate config both come from a ConfigHelper, and
 * release resets that helper. When an ad loads, it searches the ad view by reflection, off the
 * calling path, for a WebView and hands any result to webViewHandler. updateMediatorData builds
 * PrebidBannerData only when in-app bidding data exists.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

internal class PrebidRewardedAdapter2(
    adNetworkParams: AdNetworkParams,
    val reflectionIds: PrebidRefIdParams
) : AdNetworkBaseHandler(adNetworkParams, createCore(adNetworkParams), false), BannerAdapterInterface {

    /**
     * Declared before the init block so it is initialized when attachAd runs.
     */
    val configProvider = ConfigHelper(adNetworkParams)

    /**
     * Delegates to configProvider, so after resetConfig the value comes from the reset helper.
     */
    override fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? {
        return configProvider.getPlayerConfig(adDataType, playerConfigOwner)
    }

    /**
     * The base release runs first, then the player config is reset.
     */
    override fun release() {
        super.release()
        resetConfig()
    }

    /**
     * There is no backing field; every read calls configProvider.getConfig() again.
     */
    override val delegateConfig: PrebidConfig
        get() = configProvider.getConfig()

    override fun onAdLoaded(adNetworkView: Any?) {
        // When the config has no webView entry, no search starts and nothing is handed to the
        // handler.
        delegateConfig.webView?.let {
            // The handler is read before the asynchronous search starts, so the callback uses that
            // instance even if webViewHandler changes in the meantime.
            val handler = webViewHandler
            ObjectFactory.findObjectAsync(
                reflectionIds.webView,
                WebView::class.java,
                adNetworkView,
                it.md
            ) { webView -> handler.onWebViewFound(webView) }
        }
    }

    fun resetConfig() {
        configProvider.reset()
    }

    /**
     * Clears adWrapper when there is no in-app bidding, dropping any earlier value.
     */
    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        val inAppBidding = adNetworkParams.inAppBidding

        adWrapper = if (inAppBidding != null) {
            PrebidBannerData(
                inAppBidding,
                null,
                PrebidMaxRewardedAdNetwork(adNetworkParams),
                mediatorExtraData,
                null,
                eventBus
            )
        } else null
    }

    init {
        // FileUrlEnricher is passed as the extra argument to attachAd, which the banner adapter
        // does not pass.
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, FileUrlEnricher())
    }

    private companion object {
        /**
         * Lives in the companion for the same reason as in the other adapters: the result is
         * needed in the superclass constructor call.
         */
        fun createCore(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.PREBID,
                    displayActivityClassNameList = emptyList(),
                    presentationAdFormat = AdFormat.BANNER,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = NoOpPlayerMuter()
                )
            )
        }
    }
}
