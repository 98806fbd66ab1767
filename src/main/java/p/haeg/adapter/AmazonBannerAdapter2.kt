/*
 * Builds a banner adapter for one ad SDK. A FeatureManager set up for banner presentation with a
 * no-op player muter is passed to the base class. The init block reads the banner config and then
 * attaches the ad view, and updateMediatorData wraps each new mediator data together with that
 * config.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class AmazonBannerAdapter2(adNetworkParams: AdNetworkParams) :
    BaseBannerAdapter(
        adNetworkParams,
        FeatureManager(
            FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.scope,
                adSdk = AdSdk.AMAZON,
                displayActivityClassNameList = emptyList(),
                presentationAdFormat = AdFormat.BANNER,
                mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                playerMuter = NoOpPlayerMuter()
            )
        ),
        false
    ) {

    private lateinit var config: BannerConfig3


    /**
     * loadConfig must run first, because config is lateinit and reading it in updateMediatorData
     * before it is set throws UninitializedPropertyAccessException.
     */
    init {
        loadConfig()
        attachAd(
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
        adWrapper = AmazonBannerAdapter3(
            mediatorExtraData = mediatorExtraData,
            adView = adNetworkParams.adView,
            mediaIntegrationType = eventBus,
            adNetworkManager = adNetworkParams.scope,
            ahConfig = config
        )
    }

    private fun loadConfig() {
        // The cast throws ClassCastException if the registry returns another config type.
        config = AdSdkRegistry.getInstance().getConfig(AdSdk.AMAZON, AdFormat.BANNER)
                as BannerConfig3
    }

}
