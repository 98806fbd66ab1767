package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.engine.AdSdk

class ViberExchangeAdapter(
    adQualityAdNetworkProperties: AdQualityAdNetworkProperties,
    adNetworkParams: AdNetworkParams,
) :
    AdQualityBannerAdapter2(adQualityAdNetworkProperties, AdSdk.VIBER_EXCHANGE, adNetworkParams, false) {

    init {
        // Binding happens at construction, so dataSink receives the extractor's data at once, or
        // null when there is no extractor.
        bindAdView(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        dataSink.setData(adNetworkParams.extractor?.data)
    }

    override fun onMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adQualityProperties?.let { properties ->
            val dataExtractor = adNetworkParams.extractor as? AdDataExtractor ?: return@let
            val mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk
            val mediatorAdObject = adNetworkParams.mediatorExtraData.mediatorAdObject
            handler = ViberExchangeHandler(mediatorSdk, mediatorAdObject, properties, dataExtractor)
        }
    }
}
