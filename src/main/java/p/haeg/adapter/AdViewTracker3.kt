package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/** Reads the Prebid bid of the tracked view; with a bidder id, only that bidder's bid. */
internal class AdViewTracker3(
    adNetworkParams: AdNetworkParams,
    private val bidderUUID: String = ""
) : PrebidBidProcessor(adNetworkParams) {

    override fun extractAdData(adView: WeakReference<Any?>) {
        try {
            // Any exception thrown while processing is swallowed, so callers never see a failure.
            processPrebidResponse(adView, bidderUUID)
        } catch (ignored: Exception) {
            // Do nothing
        }
    }

    /** Markup shown in a web view: HTML or VAST. */
    fun isBannerAd(): Boolean = adDataType == AdDataType.MRAID || isVast

    fun isNativeAd(): Boolean = isJson
}
