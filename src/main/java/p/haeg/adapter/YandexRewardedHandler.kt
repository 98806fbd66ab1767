/*
 * Adapts a loaded Yandex rewarded ad. The superclass receives a FeatureManager built by the
 * companion's createMediatorParams, with the Yandex AdActivity as display activity and a player
 * resolver for the audio track. Init then attaches the ad, and updateMediatorData wraps view,
 * mediator data and the params' extractor into a YandexAdWrapper. The companion holds one shared
 * rewarded config from AdSdkRegistry, read when the companion is first initialized and again on
 * every onRefresh.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

internal class YandexRewardedHandler(
    adNetworkParams: AdNetworkParams
) : AdNetworkAdapter3(
    adNetworkParams,
    createMediatorParams(adNetworkParams),
    false
) {

    init {
        attachAd(adNetworkParams.adObject, adNetworkParams.mediatorExtraData, null)
    }

    /**
     * Ignores its argument and reads the current wrapper's extracted data; null when no wrapper
     * exists yet or the data is not a JSONObject.
     */
    override fun extractJsonData(data: Any): JSONObject? {
        return adWrapper?.extractor?.data as? JSONObject
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reloads the config held in the companion, which is shared by every instance.
        loadRewardedAd()
    }

    override fun getNativeView(view: Any?): Any? = null

    override fun getAdContent(view: Any?, adContent: String?): Any? = view

    override fun getVerificationStatus() = VerificationStatus.DO_NOT_WAIT

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // A null view, null mediator data or no extractor returns early and leaves the existing
        // wrapper in place.
        val loadedAd = adView ?: return
        val mediatorData = mediatorExtraData ?: return
        // The as? check sees only the raw type; the type argument is not verified at runtime.
        val extractor = adNetworkParams.extractor as? AdDataExtractor2<Any?> ?: return
        adWrapper = YandexAdWrapper(
            loadedAd,
            featureManager?.featuresParams?.displayActivityClassNameList,
            AdFormat.REWARDED,
            mediatorData,
            extractor,
            eventBus
        )
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // Player data is announced only once a real activity is attached.
        if (activity != null) {
            eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        }
    }

    override fun onAdLoaded(view: Any?) {
        super.onAdLoaded(view)
    }

    companion object Factory {

        private var currentAd: YandexRewardedConfig? = null

        /**
         * Runs once, when Factory is first touched, which is the createMediatorParams call made
         * while constructing the first instance.
         */
        init {
            loadRewardedAd()
        }

        private fun setCurrentAd(ad: YandexRewardedConfig?) {
            currentAd = ad
        }

        private fun createRewardedAdData(adNetworkParams: AdNetworkParams): PlayerViewResolver {
            val reflectionId = ReflectionId.YANDEX_REWARDED_AUDIO_TRACK
            return PlayerViewResolver(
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

        /**
         * Reads mediatorSdk and adUnitId from the params' mediatorExtraData, so that data must be
         * present before construction.
         */
        fun createMediatorParams(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.YANDEX,
                    displayActivityClassNameList = listOf("com.yandex.mobile.ads.common.AdActivity"),
                    presentationAdFormat = AdFormat.REWARDED,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = createRewardedAdData(adNetworkParams)
                )
            )
        }

        private fun loadRewardedAd() {
            // Stores null when the registry holds no config or one of another type.
            setCurrentAd(
                AdSdkRegistry.getInstance().getConfig(AdSdk.YANDEX, AdFormat.REWARDED) as? YandexRewardedConfig
            )
        }
    }

}
