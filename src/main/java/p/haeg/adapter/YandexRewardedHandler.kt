package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * The feature parameters come from the companion because they are superclass constructor arguments
 * and must exist before this instance does.
 */
class YandexRewardedHandler(
    adNetworkParams: AdNetworkParams
) : AdNetworkAdapter3(
    adNetworkParams,
    createMediatorParams(adNetworkParams),
    false
) {

    init {
        // The ad object passed in the parameters is attached at construction, before any loadAd
        // call.
        attachAd(adNetworkParams.adObject, adNetworkParams.mediatorExtraData, null)
    }

    override fun extractAdData(data: Any): JSONObject? {
        return (adDataHolder?.getExtractor()?.data) as? JSONObject
    }

    override fun onReset() {
        super.onReset()
        // After the base reset, the rewarded config is read from the registry again, so currentAd
        // follows the registry's current entry.
        loadRewardedAd()
    }

    override fun getAdView(view: Any?): Any? = null

    override fun toAdView(view: Any?, adContent: String?): Any? = view

    override fun getVerificationStatus() = VerificationStatus.DO_NOT_WAIT

    override fun loadAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // A null view or null mediator data returns early and leaves the existing adDataHolder in
        // place.
        val loadedAd = adView ?: return
        val mediatorData = mediatorExtraData ?: return
        adDataHolder = YandexAdWrapper(
            loadedAd,
            featureManager?.featuresParams?.displayActivityClassNameList,
            AdFormat.REWARDED,
            mediatorData,
            dataSource.metaDataExtractor as AdMetaDataExtractor<Any>,
            eventBus
        )
    }

    override fun onAttachActivity(activity: Activity?) {
        super.onAttachActivity(activity)
        // Player data is posted only when there is an actual activity to read it from.
        if (activity != null) {
            eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        }
    }

    override fun showAd(view: Any?) {
        show(view)
    }

    companion object Factory {

        /**
         * Held in the companion, so one value is shared by every instance; it is replaced on each
         * reset.
         */
        private var currentAd: YandexRewardedConfig? = null

        init {
            // Runs once, when the companion is first used, which happens at the latest in
            // createMediatorParams during the first construction.
            loadRewardedAd()
        }

        private fun setCurrentAd(ad: YandexRewardedConfig?) {
            currentAd = ad
        }

        private fun createRewardedAdData(adNetworkParams: AdNetworkParams): PlayerDataSource {
            val reflectionId = ReflectionId.YANDEX_REWARDED_AUDIO_TRACK
            return PlayerDataSource(
                PlayerParams(
                    AdSdk.YANDEX,
                    AdFormat.REWARDED,
                    AdDataType.JSON,
                    adNetworkParams.scope,
                    reflectionId,
                    Dispatchers.Default,
                    Dispatchers.Main,
                    reflectionId.name,
                    PlayerConfigOwner.AD
                )
            )
        }

        fun createMediatorParams(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    sdk = AdSdk.YANDEX,
                    displayActivityClassNameList = listOf("com.yandex.mobile.ads.common.AdActivity"),
                    adFormat = AdFormat.REWARDED,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    mediatorSdkVersion = adNetworkParams.mediatorExtraData.mediatorSdkVersion,
                    adDataHolder = createRewardedAdData(adNetworkParams)
                )
            )
        }

        private fun loadRewardedAd() {
            setCurrentAd(
                AdSdkRegistry.getInstance().getConfig(AdSdk.YANDEX, AdFormat.REWARDED) as? YandexRewardedConfig
            )
        }
    }

}
