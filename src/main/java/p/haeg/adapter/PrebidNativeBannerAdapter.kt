package p.haeg.adapter

import android.view.ViewGroup
import android.webkit.WebView

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import org.json.JSONObject

/**
 * Passes an empty activity list and NoOpPlayerMuter to its FeatureManager.
 */
internal class PrebidNativeBannerAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter3(
        adNetworkParams = adNetworkParams, featureManager = FeatureManager(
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
        ), false
    ), BannerAdapterInterface {
    private val configHelper = ConfigHelper(adNetworkParams)

    init {
        // The ad is attached with no load type. The header-bidding properties then come from the
        // params' extractor, and are null if there is none.
        attachAd(
            adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null
        )
        headerBiddingProperties = adNetworkParams.extractor?.headerBiddingProperties
    }

    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner
    ): RefPlayerConfigBase? {
        return configHelper.getPlayerConfig(adDataType, playerConfigOwner)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Runs after the base refresh; the config is read again on its next use.
        setupPlayer()
    }

    override fun getNativeView(potentialAdView: Any?): Any? = null

    override fun extractJsonData(bid: Any): JSONObject? = adWrapper?.extractor?.data as? JSONObject

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // With no inAppBidding, adWrapper becomes null. The cast throws if the params' extractor is not a
        // PrebidAdData.
        adWrapper = adNetworkParams.inAppBidding?.let {
        PrebidBannerData(
            it,
            null,
            adNetworkParams.extractor as PrebidAdData,
            mediatorExtraData,
            AdLoadType.NATIVE_BANNER_AD,
            eventBus
        )
        }
    }

    override val delegateConfig: PrebidConfig get() = configHelper.getConfig()

    fun setupPlayer() {
        configHelper.reset()
    }

    override fun getAdContent(adView: Any?, payload: String?): Any? {
        // An adView that is not a ViewGroup is passed as null. A found WebView is reported before
        // the same adView is returned.
        WebViewFinder.findWebView(adView as? ViewGroup)?.let {
            webViewHandler.onWebViewFound(it)
            return adView
        }
        // The fallback lookup is created here and invoked below.
        val fallbackLookup: () -> Unit? = {
            delegateConfig.webView?.let { details ->
                ObjectFactory.findObjectAsync(
                    ReflectionId.PREBID_GAM_BANNER_JSON_WEBVIEW,
                    WebView::class.java,
                    PrebidObjectResolver.getMediatorObject(adNetworkParams),
                    details.jsonMD
                ) { view -> webViewHandler.onWebViewFound(view) }
                Unit
            }
        }
        fallbackLookup()
        // adView is returned unchanged whether or not a WebView was found.
        return adView
    }
}
