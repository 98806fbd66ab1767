package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

class PrebidRewardedAdapter2(
    adNetworkParams: AdNetworkParams,
    val reflectionIds: PrebidRefIdParams
) : AdNetworkBaseHandler(adNetworkParams, createCore(adNetworkParams), false), BannerAdapterInterface {

    /**
     * Declared before the init block so it is initialized when attach runs.
     */
    val configProvider = ConfigHelper(adNetworkParams)

    override fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? {
        return configProvider.getPlayerConfig(adDataType, playerConfigOwner)
    }

    /**
     * Super cleanup runs first, then the player config is reset.
     */
    override fun cleanUp() {
        super.cleanUp()
        resetConfig()
    }

    override val configState: ConfigState
        get() = configProvider.configState

    /**
     * Does nothing without genericConfigDetails. The handler is read once, so the callback uses
     * the handler current at load time.
     */
    override fun onAdLoaded(adNetworkView: Any?) {
        configState.genericConfigDetails?.let {
            val handler = webViewHandler
            ObjectFactory.create(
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
     * Clears bidData when there is no in-app bidding, dropping any earlier value.
     */
    override fun bindBidding(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        val inAppBidding = adNetworkParams.inAppBidding

        bidData = if (inAppBidding != null) {
            PrebidBannerData(
                inAppBidding,
                null,
                PrebidParamsHolder(adNetworkParams),
                mediatorExtraData,
                null,
                eventBus
            )
        } else null
    }

    init {
        attach(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, ViewAttachOptions())
    }

    /**
     * Private companion so createCore can run in the superclass constructor argument. The config
     * is NoOpPlayerMuter.
     */
    private companion object {
        fun createCore(adNetworkParams: AdNetworkParams): MediaCore {
            return MediaCore(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    adNetworkSdk = AdSdk.PREBID,
                    excludeActivityList = emptyList(),
                    adFormat = AdFormat.BANNER,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkName = adNetworkParams.mediatorExtraData.adNetworkName,
                    config = NoOpPlayerMuter()
                )
            )
        }
    }
}
