/*
 * Adapts a VAST banner ad to the ad-network adapter base. The companion builds a FeatureManager,
 * holding a banner/VAST player config and a list of display activity class names, which the
 * constructor passes to AdNetworkAdapter before any instance state exists. The init block then
 * attaches the loaded ad and creates a PubMatic video player controller. Afterwards
 * updateMediatorData can swap in a MediatorAdWrapper, onAdLoaded forwards the ad view to the event
 * bus, and release frees the base before the player controller.
 */
package p.haeg.adapter

import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

class VastBannerAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(adNetworkParams, createPlayerAdapter(adNetworkParams), true) {

    private var playerController: PubMaticVideoAdapter? = null

    init {
        // The third argument is passed as null for this adapter.
        // attachAd hands the extractor's creative data on with the ad's data.
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        // Unlike createPlayerConfig, these PlayerParams leave out the dispatchers, the null
        // argument and the config owner.
        playerController = PubMaticVideoAdapter(
            eventBus,
            PlayerParams(
                adNetworkParams.mediatorExtraData.adNetworkSdk,
                AdFormat.BANNER,
                AdDataType.VAST,
                adNetworkParams.scope,
                ReflectionId.UNCACHEABLE,
            )
        )
    }

    companion object {
        /**
         * Both dispatchers are Dispatchers.Default and the config is owned by
         * PlayerConfigOwner.AD.
         */
        private fun createPlayerConfig(adNetworkParams: AdNetworkParams) =
            AdRequestWrapper(
                PlayerParams(
                    adNetworkParams.mediatorExtraData.adNetworkSdk,
                    AdFormat.BANNER,
                    AdDataType.VAST,
                    adNetworkParams.scope,
                    ReflectionId.UNCACHEABLE,
                    Dispatchers.Default,
                    Dispatchers.Default,
                    null,
                    PlayerConfigOwner.AD
                )
            )

        /**
         * The single display activity listed here is what updateMediatorData later reads back
         * through featureManager.featuresParams.
         */
        fun createPlayerAdapter(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    adNetworkParams.mediatorExtraData.adNetworkSdk,
                    listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    AdFormat.BANNER,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    createPlayerConfig(adNetworkParams),
                    )
            )
        }
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // adWrapper changes only when view and extra data are both non-null and the extractor is an
        // AdDataExtractor; otherwise the previous value stays.
        if (adView != null && mediatorExtraData != null) {
            (adNetworkParams.dataExtractor as? AdDataExtractor<Any?>)?.let {
                // If featureManager is null, the wrapper receives a null activity class list.
                adWrapper = MediatorAdWrapper(
                    adView,
                    featureManager?.featuresParams?.displayActivityClassNameList,
                    AdFormat.BANNER,
                    mediatorExtraData,
                    it, eventBus
                )
            }
        }
    }

    override fun getVerificationStatus(): VerificationStatus {
        // Always DO_NOT_WAIT, whatever the ad's state.
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        adNetworkParams.eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, adNetworkView)
    }

    override fun release() {
        // The base is released first; nulling playerController afterwards makes a second release
        // skip the controller.
        super.release()
        playerController?.release()
        playerController = null
    }
}
