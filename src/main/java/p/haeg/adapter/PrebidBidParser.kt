/*
 * Pulls the matching Prebid bid for an impression out of an OpenRTB-style response. processAdView
 * reads the response string from the ad view, processSeatBids walks its seat bids, and
 * findBidByImpId matches a bid by impid and stores its crid and adm on the inherited ad data.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType

import java.lang.ref.WeakReference

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.KotlinTextChecks

internal abstract class PrebidBidParser(adNetworkParams: AdNetworkParams) : PrebidAdData(adNetworkParams) {
    @Throws(JSONException::class)
    fun processAdView(
        adView: WeakReference<Any?>,
        uuid: String
    ) {
        // Runs only when the Prebid rendering networking class is present at runtime, and then
        // only while the data type is unknown or KotlinTextChecks.P(markup) is true.
        if (ClassChecker.classExists("org.prebid.mobile.rendering.networking.BaseNetworkTask")) {
            // We need to dig out the bid data from the adView.
            if (adDataType == AdDataType.UNKNOWN || KotlinTextChecks.P(markup)) {
                // A null response string skips parsing; a string that is not a JSON object makes
                // the JSONObject constructor throw the declared JSONException.
                fetchResponseString(adView)?.let { processSeatBids(JSONObject(it), uuid) }
            }
        }
    }

    fun processSeatBids(
        rootObject: JSONObject,
        uuid: String
    ) {
        // A response without a "seatbid" array is ignored.
        val seatBidArray = rootObject.optJSONArray("seatbid") ?: return

        for (i in 0 until seatBidArray.length()) {
            val bidArray =
                seatBidArray.optJSONObject(i).optJSONArray("bid") ?: return
            val foundBid = findBidByImpId(bidArray, uuid)

            // Stops at the first seat bid holding a match, so later seat bids cannot overwrite the
            // stored fields.
            if (foundBid != null) {
                break
            }
        }
    }

    fun findBidByImpId(
        bidArray: JSONArray,
        uuid: String
    ): JSONObject? {
        for (j in 0 until bidArray.length()) {
            bidArray.optJSONObject(j)?.let { bid ->
                if (uuid == bid.optString("impid")) {
                    creativeId = bid.optString("crid")
                    markup = bid.optString("adm")
                    parseData(bid.optString("adm"))
                    // Only the first bid whose impid equals uuid sets creativeId and markup, and
                    // parseData receives that same adm string.
                    return bid
                }
            }
        }
        return null
    }
}
