/*
 * Handles Prebid interstitials, with the Google AdActivity named as the display activity, and
 * builds its feature manager with a muter that does nothing. Construction attaches the loaded ad
 * and copies the extractor's header-bidding properties. Config and player-config lookups go
 * through a ConfigHelper that onRefresh resets. After a load, the MRAID WebView is searched for
 * asynchronously and passed to webViewHandler. updateMediatorData replaces adWrapper with a
 * PrebidBannerData built from the current bidding object.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

internal class PrebidInterstitialAdapter3(
    adNetworkParams: AdNetworkParams,
) : AdNetworkBaseHandler(
    adNetworkParams,
    FeatureManager(
        FeaturesParams(
            adNetworkParams.eventBus,
            adNetworkParams.scope,
            AdSdk.PREBID,
            listOf("com.google.android.gms.ads.AdActivity"),
            AdFormat.INTERSTITIAL,
            adNetworkParams.mediatorExtraData.mediatorSdk,
            adNetworkParams.mediatorExtraData.adUnitId,
            NoOpPlayerMuter()
        )
    ),
    isNativeAndroidView = false
), BannerAdapterInterface {

    private val interstitialHelper = ConfigHelper(adNetworkParams)

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, FileUrlEnricher())
        // Stays null when the params carry no extractor.
        headerBiddingProperties = adNetworkParams.extractor?.headerBiddingProperties
    }

    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner
    ): RefPlayerConfigBase? {
        return interstitialHelper.getPlayerConfig(adDataType, playerConfigOwner)
    }

    override fun onRefresh() {
        super.onRefresh()
        resetHelper()
    }

    /**
     * Read from the helper on each access, so it reflects any change made by a reset.
     */
    override val delegateConfig: PrebidConfig get() = interstitialHelper.getConfig()

    override fun onAdLoaded(adNetworkView: Any?) {
        val details: RefGenericConfigAdNetworksDetails? = delegateConfig.webView
        // Without WebView details in the config, no WebView search is started.
        if (details != null) {
            ObjectFactory.findObjectAsync(
                ReflectionId.PREBID_GAM_INTERSTITIAL_MRAID_WEBVIEW,
                WebView::class.java,
                adNetworkView,
                details.md,
                webViewHandler::onWebViewFound
            )
        }
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // adWrapper becomes null when there is no in-app bidding object; otherwise the extractor
        // must be a PrebidAdData, as the cast requires.
        adWrapper = adNetworkParams.inAppBidding?.let {
            PrebidBannerData(
                it,
                featureManager?.featuresParams?.displayActivityClassNameList,
                adNetworkParams.extractor as PrebidAdData,
                mediatorExtraData,
                null,
                eventBus
            )
        }
    }

    /**
     * Clears the helper's state; onRefresh calls this after the parent refresh.
     */
    fun resetHelper() {
        interstitialHelper.reset()
    }

}
