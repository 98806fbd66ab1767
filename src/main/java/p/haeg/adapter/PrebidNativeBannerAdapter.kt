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
    AdNetworkAdapter(
        params = adNetworkParams, featureManager = FeatureManager(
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
        // Bid data is loaded with no ad view. The inspector's extractor then comes from the
        // params' inner extractor, and is null if there is none.
        loadBidData(
            adObject = adNetworkParams.loadedAd, mediatorExtraData = adNetworkParams.mediatorExtraData, adView = null
        )
        inspector.extractor = adNetworkParams.extractor?.innerExtractor
    }

    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner
    ): RefPlayerConfigBase? {
        return configHelper.getPlayerConfig(adDataType, playerConfigOwner)
    }

    override fun initialize() {
        super.initialize()
        // Runs after the base initialization, so the config loads only once that has finished.
        setupPlayer()
    }

    override fun getAdView(potentialAdView: Any?): Any? = null

    override fun getBidJson(bid: Any): JSONObject? = bidData?.extractor?.getData() as? JSONObject

    override fun updateBidData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // With no inAppBidding, bidData becomes null. The cast throws if params.extractor is not a
        // PrebidAdData.
        bidData = params.inAppBidding?.let {
        PrebidBannerData(
            it,
            null,
            params.extractor as PrebidAdData,
            mediatorExtraData,
            AdLoadType.NATIVE_BANNER_AD,
            eventBus
        )
        }
    }

    override fun getConfigHelper(): PrebidConfig = configHelper.config

    fun setupPlayer() {
        configHelper.loadConfig()
    }

    override fun renderWebView(adView: Any?, payload: String?): Any? {
        // An adView that is not a ViewGroup is passed as null. A found WebView is reported before
        // the same adView is returned.
        WebViewFinder.find(adView as? ViewGroup)?.let {
            eventListener.onWebView(it)
            return adView
        }
        // The fallback lookup is created here but never invoked.
        val fallbackLookup: () -> Unit? = {
            getConfigHelper().genericConfig?.let { details ->
                ObjectFactory.extractAsync(
                    ReflectionId.PREBID_GAM_BANNER_JSON_WEBVIEW,
                    WebView::class.java,
                    MediatorObjectResolver.resolve(params),
                    details.jsonMD
                ) { view -> eventListener.onWebView(view) }
                Unit
            }
        }
        // adView is returned unchanged whether or not a WebView was found.
        return adView
    }
}
