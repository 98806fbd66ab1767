package p.haeg.adapter

import java.lang.ref.WeakReference

class AdapterFactory2 : AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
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
