package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * Interstitial adapter for Prebid. The only display activity listed is
 * com.google.android.gms.ads.AdActivity, and the player muter does nothing.
 */
internal class PrebidInterstitialAdapter4(adNetworkParams: AdNetworkParams) : AdapterBase(
    baseAdParams = adNetworkParams,
    featureManager = FeatureManager(
        FeaturesParams(
            eventBus = adNetworkParams.eventBus,
            coroutineScope = adNetworkParams.scope,
            adNetwork = AdSdk.PREBID,
            displayActivityClassNameList = listOf("com.google.android.gms.ads.AdActivity"),
            adFormat = AdFormat.INTERSTITIAL,
            mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
            mediatorSdkVersion = adNetworkParams.mediatorExtraData.mediatorSdkVersion,
            playerMuter = NoOpPlayerMuter()
        )
    ),
    false
), BannerAdapterInterface {
    private val delegate: ConfigHelper = ConfigHelper(adNetworkParams)

    init {
        // Ad data is initialised first, then the header-bidding properties are applied; a null
        // adDataExtractor passes null properties.
        initAdData(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        adMetaData.updateHeaderBiddingProperties(adNetworkParams.adDataExtractor?.extractHeaderBiddingProperties())
    }

    override val delegateConfig: PrebidConfig get() = delegate.interfaceConfig
    /**
     * Reports DO_NOT_WAIT as its verification status.
     */
    override val verificationStatus: VerificationStatus get() = VerificationStatus.DO_NOT_WAIT

    override fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? =
        delegate.getPlayerConfig(adDataType, playerConfigOwner)

    /**
     * The base release runs before the config delegate is released.
     */
    override fun release() {
        super.release()
        destroyDelegate()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        PrebidObjectResolver.getMediatorObject(baseAdSdkFeatures)
        // The WebView lookup runs only when the config has VAST WebView details; otherwise loading
        // only resolves the mediator object.
        delegateConfig.vastWebViewDetails?.let { details ->
            // Look up the VAST WebView inside the loaded interstitial
            ObjectFactory.createFrom(
                ReflectionId.PREBID_GAM_INTERSTITIAL_VAST_WEBVIEW,
                WebView::class.java,
                adNetworkView,
                details.vastMD
            ) { viewInspector.onViewFound(it) }
        }
    }

    override fun showAd(adObject: Any?) {
        onShowAd(adObject)
    }

    fun destroyDelegate() {
        delegate.release()
    }

    override fun prepareBidding(adObject: Any?, mediatorExtraData: MediatorExtraData?) {
        // bannerData becomes null when there is no in-app bidding feature. adDataExtractor must be
        // a BaseAdNetworkParams, or the cast throws.
        bannerData = baseAdSdkFeatures.inAppBidding?.let { inAppBidding ->
            PrebidBannerData(
                inAppBidding,
                featureManager?.featuresParams?.displayActivityClassNameList,
                baseAdSdkFeatures.adDataExtractor as BaseAdNetworkParams,
                mediatorExtraData,
                AdLoadType.INTERSTITIAL_VAST,
                adSession
            )
        }
    }
}
