/*
 * Adapter for Yandex interstitial ads. The companion builds a FeatureManager that watches Yandex's
 * AdActivity with a VAST PlayerViewResolver. Init loads the Yandex interstitial config before
 * attaching the loaded ad. A YandexAdWrapper is created only when the view, the mediator data and
 * a compatible extractor are all present. Attaching an activity posts ON_AD_PLAYER_DATA_READY with
 * that activity, and detaching reloads the config.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers
import unnamed.AudioTrackPlayerSelector

internal open class YandexInterstitialAdapter3(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, createNetworkParams(adNetworkParams), false) {

    /**
     * Null when the registry returns no config or one that is not an AdConfig2.
     */
    var interstitialAd: AdConfig2? = null

    companion object {
        /**
         * Called from the superclass constructor arguments, so it builds everything from the
         * passed-in params alone.
         */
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
            // Player extraction runs on Dispatchers.Default and callbacks go through
            // AudioTrackPlayerSelector. Stats are keyed by the reflection id's name.
            val playerParams = PlayerParams(
                adSdk = AdSdk.YANDEX,
                adFormat = AdFormat.INTERSTITIAL,
                adDataType = AdDataType.VAST,
                coroutineScope = adNetworkParams.scope,
                reflectionId = ReflectionId.YANDEX_REWARDED_AUDIO_TRACK,
                playerExtractorDispatcher = Dispatchers.Default,
                callbackDispatcher = AudioTrackPlayerSelector,
                sharedPrefKeyForStats = ReflectionId.YANDEX_REWARDED_AUDIO_TRACK.name,
                playerConfigOwner = PlayerConfigOwner.AD
            )
            return PlayerViewResolver(playerParams)
        }
    }

    init {
        loadInterstitialAd()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        if (adView == null || mediatorExtraData == null) return
        // A missing or differently typed extractor returns without replacing adWrapper. The
        // generic type argument is erased, so only the raw type is checked at runtime.
        val dataExtractor = adNetworkParams.extractor as? AdDataExtractor2<Any?> ?: return
        adWrapper =
            YandexAdWrapper(
                adView,
                featureManager?.featuresParams?.displayActivityClassNameList,
                AdFormat.INTERSTITIAL,
                mediatorExtraData,
                dataExtractor,
                eventBus
            )
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // A null activity posts nothing.
        activity?.let {
            eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, it)
        }
    }

    override fun onActivityDetached(activity: Activity?) {
        super.onActivityDetached(activity)
        // The config is reloaded after every detach, so a later display reads the registry again.
        loadInterstitialAd()
    }

    fun loadInterstitialAd() {
        interstitialAd = AdSdkRegistry.getInstance()
            .getConfig(AdSdk.YANDEX, AdFormat.INTERSTITIAL) as? AdConfig2
    }

    override fun onAdLoaded(view: Any?) {
        super.onAdLoaded(view)
    }
}
