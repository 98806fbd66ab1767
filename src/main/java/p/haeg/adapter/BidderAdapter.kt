package p.haeg.adapter

import java.lang.ref.WeakReference

internal class BidderAdapter(private val bidderUUID: String) : BidderFactory {

    /**
     * Returns null when there is no in-app bidding data or no mediator object. Otherwise the
     * tracker is installed as the extractor before it starts tracking the view.
     */
    override fun create(adNetworkParams: AdNetworkParams): AdEventListener4? {
        if (adNetworkParams.inAppBidding == null) return null
        val mediatorObject = PrebidObjectResolver.getMediatorObject(adNetworkParams) ?: return null
        val tracker = AdViewTracker3(adNetworkParams, bidderUUID)
        adNetworkParams.extractor = tracker
        tracker.extractAdData(WeakReference<Any?>(mediatorObject))
        return InterstitialBidderAdapter(adNetworkParams)
    }
}
