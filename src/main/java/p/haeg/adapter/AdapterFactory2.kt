package p.haeg.adapter

import java.lang.ref.WeakReference

class AdapterFactory2 : AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        // Create the bid info extractor and hand it the ad view
        val prebidBidInfoExtractor = PrebidBidInfoExtractor(adNetworkParams)
        // The extractor is registered on the params and given the ad view before isSupported is
        // checked. The weak reference does not keep the view alive.
        adNetworkParams.setBidInfoExtractor(prebidBidInfoExtractor)
        prebidBidInfoExtractor.setAdViewReference(WeakReference(adNetworkParams.adView))

        // Select the adapter by the extractor's check
        return if (prebidBidInfoExtractor.isSupported()) {
            PrebidBannerAdapter3(adNetworkParams)
        } else {
            PrebidBannerAdapter2(adNetworkParams)
        }
    }
}
