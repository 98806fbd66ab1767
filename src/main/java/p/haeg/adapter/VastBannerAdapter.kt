package p.haeg.adapter

import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.AdConfig2
import unnamed.AudioTrackConfig

class VastBannerAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(adNetworkParams, createPlayerAdapter(adNetworkParams), true) {

    private var playerController: PubMaticVideoAdapter? = null

    init {
        // The third argument is passed as null for this adapter.
        bindAdObjects(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        dataSink.setCreativeData(adNetworkParams.extractor?.creativeData)
        // The player params match those in createPlayerConfig except for the audio, config and
        // owner fields.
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
        private fun createPlayerConfig(adNetworkParams: AdNetworkParams) =
            VastPlayerParams(
                PlayerParams(
                    adNetworkParams.mediatorExtraData.adNetworkSdk,
                    AdFormat.BANNER,
                    AdDataType.VAST,
                    adNetworkParams.scope,
                    ReflectionId.UNCACHEABLE,
                    AudioTrackConfig.DEFAULT,
                    AdConfig2.DEFAULT,
                    null,
                    PlayerConfigOwner.AD
                )
            )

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

    override fun attachView(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // adData changes only when view and extra data are both non-null and the extractor is an
        // AdDataExtractor; otherwise the previous value stays.
        if (adView != null && mediatorExtraData != null) {
            (adNetworkParams.extractor as? AdDataExtractor)?.let {
                adData = AdViewData(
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
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // The view is posted as is, even when null.
        adNetworkParams.eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, adNetworkView)
    }

    override fun destroy() {
        // The base class is torn down before the player controller is released and dropped.
        super.destroy()
        playerController?.release()
        playerController = null
    }
}
