package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import unnamed.AdIntegration

class MolocoBannerMediator(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(
        adNetworkParams = adNetworkParams,
        adNetworkFeatureManager = MolocoBannerMediator.create(adNetworkParams),
        false
    ) {
    init {
        adNetworkParams.let {
            initMediatorView(
                adNetworkParams.loadedAd,
                adNetworkParams.mediatorExtraData,
                null, null
            )
        }
    }

    override fun bindMediatorView(
        mediatorAdView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        // If the view, the extra data or an AdDataExtractor is missing, eventHandler is left
        // unchanged.
        if (mediatorAdView != null && mediatorExtraData != null) {
            val dataExtractor = adNetworkParams.extractor as? AdDataExtractor
            if (dataExtractor != null) {
                eventHandler = AdEventHandler(
                    mediatorAdView, null, AdFormat.BANNER, mediatorExtraData,
                    dataExtractor,
                    callback
                )
            }
        }

    }


    fun notifyLoaded(mediatorAdView: Any) {
        loadedAdExtractor.extract(
            AdLoadedEvent(
                adNetworkParams.scope, ReflectionId.UNKNOWN,
                mediatorAdView,
                0,
                eventListener,
                MolocoBannerMediator::class.java,
                "onAdLoaded",
                dataSink?.adDataBuilder?.apply {
                    adDataType(AdDataType.MRAID)
                }
            )
        )
    }

    override fun onAdLoaded(mediatorAdView: Any?) {
        // A null view is dropped, so no loaded event is extracted for it.
        if (mediatorAdView == null) return
        notifyLoaded(mediatorAdView)
    }

    companion object {
        fun create(adNetworkParams: AdNetworkParams): FeatureManager<AdNetworkParams> {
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
