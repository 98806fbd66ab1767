package p.haeg.adapter

import java.lang.ref.WeakReference

internal class BidderAdapter(private val bidderUUID: String) : BidderFactory {

    /**
     * Returns null when there is no in-app bidding data or no mediator object. Otherwise the
     * tracker is installed as eventsBridge before it starts tracking the view.
     */
    override fun createBidder(adNetworkParams: AdNetworkParams): AdEventListener4? {
        if (adNetworkParams.inAppBidding == null) return null
        val mediatorObject = PrebidObjectResolver.getMediatorObject(adNetworkParams) ?: return null
        val tracker = AdViewTracker(adNetworkParams, bidderUUID)
        adNetworkParams.eventsBridge = tracker
        tracker.trackView(WeakReference<Any>(mediatorObject))
        return AdapterResult(adNetworkParams)
    }
}
