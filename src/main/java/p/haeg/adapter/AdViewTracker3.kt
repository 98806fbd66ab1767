package p.haeg.adapter

import java.lang.ref.WeakReference

internal class AdViewTracker3(adNetworkParams: AdNetworkParams) : PrebidBidProcessor(adNetworkParams) {

    override fun extractAdData(adView: WeakReference<Any?>) {
        try {
            // Any exception thrown while processing is swallowed, so callers never see a failure.
            processPrebidResponse(adView, "")
        } catch (ignored: Exception) {
            // Do nothing
        }
    }

}
