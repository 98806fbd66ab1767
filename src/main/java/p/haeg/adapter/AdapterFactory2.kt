package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

class AdapterFactory2 : AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        // A Prebid banner that the primary ad server (GAM, MAX) served: its extra names the bid
        if (adNetworkParams.mediatorExtraData.mediatorSdk != AdSdk.PREBID) {
            adNetworkParams.extractor = PrebidAdResponseHandler(adNetworkParams)
                .also { it.extractAdData(WeakReference(adNetworkParams.adView)) }
            return PrebidGamBannerAdapter(adNetworkParams)
        }
        // Create the bid info extractor and hand it the ad view
        val prebidBidInfoExtractor = PrebidBidInfoExtractor(adNetworkParams)
        // The extractor is registered on the params and given the ad view before its data type is
        // read. The weak reference does not keep the view alive.
        adNetworkParams.extractor = prebidBidInfoExtractor
        prebidBidInfoExtractor.extractAdData(WeakReference(adNetworkParams.adView))

        // A JSON (native) bid gets the native banner adapter; any other the plain one
        return if (prebidBidInfoExtractor.isJson) {
            PrebidBannerAdapter3(adNetworkParams)
        } else {
            PrebidBannerAdapter2(adNetworkParams)
        }
    }
}
