/*
 * Sets up a banner ad quality adapter for its exchange network, binding the loaded ad at
 * construction and later wrapping the mediator's ad object in a handler.
 */
package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.engine.AdSdk

internal class ViberExchangeAdapter(
    adQualityAdNetworkProperties: AdQualityAdNetworkProperties,
    adNetworkParams: AdNetworkParams,
) :
    AdQualityBannerAdapter2(adQualityAdNetworkProperties, AdSdk.VIBER_EXCHANGE, adNetworkParams, false) {

    init {
        // Binding happens at construction, so the ad's data holds the extractor's markup at once,
        // or null when there is no extractor.
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        adData?.html = adNetworkParams.extractor?.creativeData
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adQualityProperties?.let { properties ->
            val dataExtractor = adNetworkParams.extractor as? AdDataExtractor2<Any?> ?: return@let
            val mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk
            val mediatorAdObject = adNetworkParams.mediatorExtraData.adObject
            adWrapper = ViberExchangeHandler(mediatorSdk, mediatorAdObject, properties, dataExtractor)
        }
    }
}
