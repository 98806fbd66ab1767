package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.vd1

internal class AmazonBannerAdapter2(adNetworkParams: AdNetworkParams) :
    BaseBannerAdapter(
        adNetworkParams,
        FeatureManager(
            FeaturesParams(
                adNetworkConfig = adNetworkParams.adNetworkConfig,
                adNetworkManager = adNetworkParams.coroutineScope,
                sdk = AdSdk.AMAZON,
                adNetworkValues = vd1.X,
                adFormat = AdFormat.BANNER,
                mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                mediationPartner = adNetworkParams.mediatorExtraData.mediationPartner,
                playerMuter = NoOpPlayerMuter()
            )
        ),
        false
    ) {

    private lateinit var config: AmazonBannerConfig


    /**
     * loadConfig must come first: updateMediatorData reads the lateinit config, which throws if
     * read before assignment.
     */
    init {
        loadConfig()
        initAdapter(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null,
            FileUrlEnricher()
        )
    }



    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // Each call replaces the sink. The view comes from the constructor params, not the adView
        // argument.
        adDataSink = AmazonBannerAdapter3(
            mediatorExtraData = mediatorExtraData,
            adView = adNetworkParams.adView,
            mediaIntegrationType = adNetworkConfig,
            adNetworkManager = adNetworkParams.coroutineScope,
            ahConfig = config
        )
    }

    private fun loadConfig() {
        // The cast throws if the registry holds another config type for Amazon banners.
        config = AdSdkRegistry.getInstance().getConfig(AdSdk.AMAZON, AdFormat.BANNER)
                as AmazonBannerConfig
    }

}
