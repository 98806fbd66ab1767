/*
 * Adapts a Yandex rewarded ad to the shared network adapter. The companion builds the
 * FeatureManager passed to the superclass. Its features name the Yandex ad activity class and
 * carry a player resolver for VAST data, found through the rewarded audio-track reflection id. On
 * construction the adapter looks up the registered Yandex rewarded config and attaches the already
 * loaded ad with its mediator data, and each refresh repeats the lookup.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

/**
 * buildNetworkConfig runs inside the superclass constructor call, before this class's fields and
 * init block, so it may use only adNetworkParams.
 */
internal class YandexRewardedAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(adNetworkParams, YandexRewardedParamsFactory.buildNetworkConfig(adNetworkParams), false) {

    var rewardedAd: YandexRewardedConfig? = null

    init {
        loadRewardedAd()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // A new wrapper is built only when the view and the mediator data are both non-null and
        // the params' extractor is an AdDataExtractor2. In every other case the previous adWrapper
        // stays.
        if (adView != null && mediatorExtraData != null) {
            (adNetworkParams.extractor as? AdDataExtractor2<Any?>)?.let {
                adWrapper = YandexAdWrapper(
                    ad = adView,
                    classNameList = featureManager?.featuresParams?.displayActivityClassNameList,
                    adFormat = AdFormat.REWARDED,
                    mediatorExtraData = mediatorExtraData,
                    extractor = it,
                    eventBus = eventBus
                )
            }
        }
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // The player-data-ready event is posted only for a non-null activity, after the base
        // handling has run.
        activity?.let { eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, it) }
    }

    override fun onRefresh() {
        super.onRefresh()
        loadRewardedAd()
    }

    fun loadRewardedAd() {
        // The safe cast leaves rewardedAd null when nothing is registered for Yandex rewarded or
        // the registered adapter is of another type.
        this.rewardedAd = AdSdkRegistry.getInstance()
            .getAdapter(AdSdk.YANDEX, AdFormat.REWARDED) as? YandexRewardedConfig
    }

    override fun onAdLoaded(view: Any?) {
        super.onAdLoaded(view)
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    companion object YandexRewardedParamsFactory {

        fun buildNetworkConfig(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.YANDEX,
                    displayActivityClassNameList = listOf("com.yandex.mobile.ads.common.AdActivity"),
                    presentationAdFormat = AdFormat.REWARDED,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = buildAdParams(adNetworkParams)
                )
            )
        }

        /**
         * Player data is extracted on Dispatchers.Default and callbacks are delivered on
         * Dispatchers.Main. The stats key reuses the reflection id's name, so both refer to the
         * same audio-track entry.
         */
        fun buildAdParams(adNetworkParams: AdNetworkParams): PlayerViewResolver {
            return PlayerViewResolver(
                PlayerParams(
                    adSdk = AdSdk.YANDEX,
                    adFormat = AdFormat.REWARDED,
                    adDataType = AdDataType.VAST,
                    coroutineScope = adNetworkParams.scope,
                    reflectionId = ReflectionId.YANDEX_REWARDED_AUDIO_TRACK,
                    playerExtractorDispatcher = Dispatchers.Default,
                    callbackDispatcher = Dispatchers.Main,
                    sharedPrefKeyForStats = ReflectionId.YANDEX_REWARDED_AUDIO_TRACK.name,
                    playerConfigOwner = PlayerConfigOwner.AD
                )
            )
        }
    }
}
