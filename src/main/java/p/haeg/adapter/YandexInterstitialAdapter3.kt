package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.AudioTrackConfig
import unnamed.AudioTrackPlayerSelector

class YandexInterstitialAdapter3(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapterBase(adNetworkParams, createNetworkParams(adNetworkParams), false) {

    var interstitialAd: AdConfig2? = null

    companion object {
        fun createNetworkParams(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.YANDEX,
                    listOf("com.yandex.mobile.ads.common.AdActivity"),
                    AdFormat.INTERSTITIAL,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    createPlayerConfig(adNetworkParams)
                )
            )

        fun createPlayerConfig(adNetworkParams: AdNetworkParams): PlayerViewResolver {
            val playerParams = PlayerParams(
                adSdk = AdSdk.YANDEX,
                adFormat = AdFormat.INTERSTITIAL,
                adDataType = AdDataType.VAST,
                adapterScope = adNetworkParams.scope,
                bridgeId = ReflectionId.YANDEX_REWARDED_AUDIO_TRACK,
                audioTrackConfigClass = AudioTrackConfig,
                audioTrackPlayerClass = AudioTrackPlayerSelector,
                playerViewClassName = ReflectionId.YANDEX_REWARDED_AUDIO_TRACK.name,
                playerConfig = PlayerConfigOwner.AD
            )
            return PlayerViewResolver(playerParams)
        }
    }

    init {
        // Loaded before attachAd so the registry config is present for anything attaching
        // triggers.
        loadInterstitialAd()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun getAdNetworkVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        if (adView == null || mediatorExtraData == null) return
        // Safe cast: with any other extractor type the wrapper is left unchanged.
        val dataExtractor = getNetworkParams().extractor as? AdDataExtractor ?: return
        adWrapper =
            YandexAdWrapper(
                adView,
                getFeatureManager()?.featuresParams?.displayActivityClassNameList,
                AdFormat.INTERSTITIAL,
                mediatorExtraData,
                dataExtractor,
                getEventBus()
            )
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        activity?.let {
            // Published only when an activity is actually attached.
            getEventBus().publish(AdEventType.ON_AD_PLAYER_DATA_READY, it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Reloaded on detach so the next attach reads the registry's current config.
        loadInterstitialAd()
    }

    fun loadInterstitialAd() {
        // Safe cast yields null when the registry holds no config of this type.
        interstitialAd = AdSdkRegistry.getInstance()
            .getConfig(AdSdk.YANDEX, AdFormat.INTERSTITIAL) as? AdConfig2
    }

    override fun onAdShown(view: Any?) {
        handleAdShown(view)
    }
}
