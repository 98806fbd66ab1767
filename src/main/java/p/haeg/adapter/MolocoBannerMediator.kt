/*
 * Tracks a Moloco banner for the mediation layer. The companion's create builds the FeatureManager
 * passed to the base handler, and the constructor then attaches the ad that is already loaded.
 * Load notifications become an AdLoadedEvent that is handed to webViewExtractor.
 * updateMediatorData swaps adWrapper for a new AdEventHandler when both a view and extra data
 * arrive.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import unnamed.AdIntegration

class MolocoBannerMediator(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(
        adNetworkParams = adNetworkParams,
        featureManager = MolocoBannerMediator.create(adNetworkParams),
        false
    ) {
    init {
        adNetworkParams.let {
            // Runs after the base class has been built with the FeatureManager from create; the
            // last two arguments are passed as null.
            attachAd(
                adNetworkParams.loadedAd,
                adNetworkParams.mediatorExtraData,
                null, null
            )
        }
    }

    override fun updateMediatorData(
        mediatorAdView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // If the view, the extra data or an AdDataExtractor is missing, adWrapper is left
        // unchanged.
        if (mediatorAdView != null && mediatorExtraData != null) {
            val dataExtractor = adNetworkParams.dataExtractor as? AdDataExtractor<Any?>
            if (dataExtractor != null) {
                adWrapper = AdEventHandler(
                    mediatorAdView, null, AdFormat.BANNER, mediatorExtraData,
                    dataExtractor,
                    eventBus
                )
            }
        }

    }


    fun notifyLoaded(mediatorAdView: Any) {
        webViewExtractor.extract(
            AdLoadedEvent(
                adNetworkParams.scope, ReflectionId.UNKNOWN,
                mediatorAdView,
                0,
                webViewHandler,
                MolocoBannerMediator::class.java,
                "onAdLoaded",
                adData?.apply {
                    // adData is marked as MRAID in place before the event is built; if adData is
                    // null, the event carries null instead.
                    adDataType = AdDataType.MRAID
                }
            )
        )
    }

    override fun onAdLoaded(mediatorAdView: Any?) {
        // Null views are dropped here, so notifyLoaded only ever receives a non-null view.
        if (mediatorAdView == null) return
        notifyLoaded(mediatorAdView)
    }

    companion object {
        /**
         * This is called inside the superclass constructor arguments, so it can only use
         * adNetworkParams and no instance state.
         */
        fun create(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.MOLOCO,
                    AdIntegration.MOLOCO_BANNER,
                    AdFormat.BANNER,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    NoOpPlayerMuter()
                )
            )
        }
    }
}
