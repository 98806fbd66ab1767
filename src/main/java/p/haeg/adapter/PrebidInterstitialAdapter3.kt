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
            FeatureOptions()
        )
    ),
    isPartnerApp = false
), BannerAdapterInterface {

    private val interstitialHelper = ConfigHelper(adNetworkParams)

    init {
        setupAdNetwork(adNetworkParams.ad, adNetworkParams.mediatorExtraData, null, SetupParams())
        metaDataHandler.setMetaData(adNetworkParams.extractor?.metaData)
    }

    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner
    ): RefPlayerConfigBase? {
        return interstitialHelper.getPlayerConfig(adDataType, playerConfigOwner)
    }

    override fun onShow() {
        super.onShow()
        resetHelper()
    }

    override fun getPrebidState(): PrebidConfig {
        return interstitialHelper.getPrebidConfig()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        val details: RefGenericConfigAdNetworksDetails? = getPrebidState().webViewDetails
        if (details != null) {
            ReflectionViewFinder.find(
                ReflectionId.PREBID_GAM_INTERSTITIAL_MRAID_WEBVIEW,
                WebView::class.java,
                adNetworkView,
                details.md,
                adViewTracker::onWebViewFound
            )
        }
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        adTracker = adNetworkParams.inAppBidding?.let {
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

    fun resetHelper() {
        interstitialHelper.reset()
    }

}
