package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.AdConfig2
import unnamed.AudioTrackConfig

/**
 * Pubmatic interstitial adapter. Its ad network SDK is read from the mediator data rather than
 * fixed.
 */
class PubmaticInterstitialAdapter(adNetworkParams: AdNetworkParams) : AdNetworkAdapter(adNetworkParams, createAdWrapper(adNetworkParams), false) {
    init {
        bindAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        // If adNetworkParams has no extractor, null is passed.
        dataSink.setDataExtractor((adNetworkParams.extractor?.getDataExtractor()))
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?,
    ) {
        // Both values are required; otherwise interstitialAdData keeps its previous value.
        if (adView != null && mediatorExtraData != null) {
            (adHolder.extractor as? AdDataExtractor<Any>)?.let {
                interstitialAdData =
                    InterstitialAdData(
                        adView,
                        featureManager?.featuresParams?.displayActivityClassNameList,
                        AdFormat.INTERSTITIAL,
                        mediatorExtraData,
                        it,
                        eventBus,
                    )
            }
        }
    }

    override fun onAdViewAvailable(view: Any?) {
        handleAdView(view)
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // Posted even when activity is null.
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    companion object {
        fun createAdWrapper(adNetworkParams: AdNetworkParams): FeatureManager {
            val featuresParams =
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    adNetworkSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    displayActivityClassNameList = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    adFormat = AdFormat.INTERSTITIAL,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    vastPlayerParams = createVastParams(adNetworkParams),
                )
            return FeatureManager(featuresParams)
        }

        /**
         * VAST player with ReflectionId.UNCACHEABLE and no file name, so no preference key is
         * derived.
         */
        private fun createVastParams(adNetworkParams: AdNetworkParams): VastPlayerParams =
            VastPlayerParams(
                PlayerParams(
                    adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    adFormat = AdFormat.INTERSTITIAL,
                    adDataType = AdDataType.VAST,
                    scope = adNetworkParams.scope,
                    reflectionId = ReflectionId.UNCACHEABLE,
                    audioTrackSelector = AudioTrackConfig.DEFAULT,
                    loadControl = AdConfig2.DEFAULT,
                    fileName = null,
                    owner = PlayerConfigOwner.AD,
                ),
            )
    }
}
