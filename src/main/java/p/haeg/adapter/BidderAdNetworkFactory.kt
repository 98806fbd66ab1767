/*
 * Chooses a Prebid adapter for an in-app-bidding ad by classifying its mediator object. It returns
 * null when either the bidding data or the mediator object is absent.
 */
package p.haeg.adapter

import java.lang.ref.WeakReference

class BidderAdNetworkFactory(val bidderUUID: String) : BidderFactory {

    override fun create(adNetworkParams: AdNetworkParams): AdEventListener4? {
        if (adNetworkParams.inAppBidding == null) return null
        val mediatorView = PrebidObjectResolver.getMediatorObject(adNetworkParams) ?: return null
        val formatTracker = AdViewTracker3(adNetworkParams, bidderUUID)
        // The tracker is stored on the params before extraction so the chosen adapter can reach it
        // as the extractor. The view is passed weakly so the tracker does not keep it alive.
        adNetworkParams.extractor = formatTracker
        formatTracker.extractAdData(WeakReference(mediatorView))
        return when {
            // Anything neither banner nor native falls back to PrebidBannerAdapter2.
            formatTracker.isBannerAd() -> PrebidBannerAdNetwork(adNetworkParams)
            formatTracker.isNativeAd() -> PrebidNativeBannerAdapter(adNetworkParams)
            else -> PrebidBannerAdapter2(adNetworkParams)
        }
    }
}
