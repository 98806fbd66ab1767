/*
 * Handles a Prebid interstitial shown through the Google ads AdActivity. It sets up the feature
 * manager for that format, attaches the loaded ad and exposes the Prebid and player config of a
 * ConfigHelper through BannerAdapterInterface. When the ad loads, it looks up the mediator object.
 * If the config has a WebView descriptor, it then searches the ad view for the VAST WebView and
 * hands it to webViewHandler. updateMediatorData wraps the in-app bidding data for the ad, and
 * release tears down the base handler before the delegate.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

internal class PrebidInterstitialAdapter4(adNetworkParams: AdNetworkParams) : AdNetworkBaseHandler(
    adNetworkParams = adNetworkParams,
    featureManager = FeatureManager(
        FeaturesParams(
            eventBus = adNetworkParams.eventBus,
            coroutineScope = adNetworkParams.scope,
            adSdk = AdSdk.PREBID,
            displayActivityClassNameList = listOf("com.google.android.gms.ads.AdActivity"),
            presentationAdFormat = AdFormat.INTERSTITIAL,
            mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
            adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
            playerMuter = NoOpPlayerMuter()
        )
    ),
    false
), BannerAdapterInterface {
    /**
     * Built from the same params; delegateConfig reads its config on every access, and
     * destroyDelegate releases it.
     */
    private val delegate: ConfigHelper = ConfigHelper(adNetworkParams)

    init {
        // Ad data is initialised first, then the header-bidding properties are applied; a null
        // extractor passes null properties.
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        headerBiddingProperties = adNetworkParams.extractor?.headerBiddingProperties
    }

    override val delegateConfig: PrebidConfig get() = delegate.getConfig()
    override fun getVerificationStatus(): VerificationStatus = VerificationStatus.DO_NOT_WAIT

    override fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? =
        delegate.getPlayerConfig(adDataType, playerConfigOwner)

    override fun release() {
        super.release()
        destroyDelegate()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // Called only for its lookup; the returned object is discarded here.
        PrebidObjectResolver.getMediatorObject(adNetworkParams)
        // When the config has no WebView descriptor, no WebView search starts.
        delegateConfig.webView?.let { details ->
            // Look up the VAST WebView inside the loaded interstitial
            ObjectFactory.findObjectAsync(
                ReflectionId.PREBID_GAM_INTERSTITIAL_VAST_WEBVIEW,
                WebView::class.java,
                adNetworkView,
                details.md
            ) { webViewHandler.onWebViewFound(it) }
        }
    }

    fun showAd(adObject: Any?) {
        onAdDisplayed(adObject)
    }

    fun destroyDelegate() {
        delegate.release()
    }

    override fun updateMediatorData(adObject: Any?, mediatorExtraData: MediatorExtraData?) {
        // adWrapper becomes null when there is no in-app bidding feature. The extractor must be
        // a BaseAdNetworkParams, or the cast throws.
        adWrapper = adNetworkParams.inAppBidding?.let { inAppBidding ->
            PrebidBannerData(
                inAppBidding,
                featureManager?.featuresParams?.displayActivityClassNameList,
                adNetworkParams.extractor as BaseAdNetworkParams,
                mediatorExtraData,
                AdLoadType.INTERSTITIAL_VAST,
                eventBus
            )
        }
    }
}
