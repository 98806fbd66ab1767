/*
 * Decodes a Base64 bidding payload, passed in as the referent of a WeakReference, into JSON and
 * pulls out the ad markup, creative id and auction id. extractAdData handles one of two layouts: a
 * payload with a "seatbid" array goes to parseSeatBidArray, and any other payload goes to
 * parseRenderables, which also reads the event trackers. Both parsers classify the markup as VAST
 * video or MRAID HTML and store it in the matching markup field, which the overriding getters
 * expose. Once data is non-blank, extraction is skipped until clearData resets the raw payload and
 * data.
 */
package p.haeg.adapter

import android.util.Base64
import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import org.json.JSONArray
import org.json.JSONObject

class BidPayloadExtractor : AdDataExtractor2<Any>() {

    private var dataType: AdDataType = AdDataType.UNKNOWN
    private var creativeType: CreativeType2 = CreativeType2.UNKNOWN

    override val adDataType: AdDataType
        get() = dataType

    override val rendererType: CreativeType2
        get() = creativeType

    override var data: String? = null

    private var rawBiddingData: String? = null

    override fun extractAdData(adNetworkView: WeakReference<Any>) {
        // Returns early when markup is already extracted, so data must be cleared before a new
        // payload can be parsed.
        if (data.isNullOrBlank().not()) return
        // Only a String referent is accepted; a referent of another type or a cleared reference
        // returns before anything is set.
        rawBiddingData = adNetworkView.get() as? String
        if (rawBiddingData == null) return

        // The bidding data is Base64 encoded JSON, either with a "seatbid" array or with "renderables"
        runSafely {
            val decodedJsonObject =
                JSONObject(String(Base64.decode(rawBiddingData, Base64.DEFAULT), StandardCharsets.UTF_8))
            val seatBidArray = (decodedJsonObject.optValue<JSONArray>("seatbid"))

            if (seatBidArray != null) {
                parseSeatBidArray(seatBidArray)
            } else {
                parseRenderables(decodedJsonObject)
            }
        }
    }

    private fun parseRenderables(decodedJsonObject: JSONObject) {
        val renderablesArray = decodedJsonObject.optJSONArray("renderables")
        val firstRenderable = renderablesArray?.optJSONObject(0)
        data = firstRenderable?.optString("adm")
        val markupType = firstRenderable?.optString("markup_type") ?: ""
        // Markup counts as VAST when markup_type equals "vast" in any letter case or the adm
        // contains "<VAST" in any case. For example, markup_type "VAST" with HTML markup is still
        // treated as video.
        if (markupType.lowercase() == "vast" || data?.contains("<VAST", true) == true) {
            dataType = AdDataType.VAST
            creativeType = CreativeType2.VIDEO
            vastMarkup = data
        } else if (data?.contains("<?xml", true) == true) {
            dataType = AdDataType.VAST
            creativeType = CreativeType2.VIDEO
            vastMarkup = data
        } else {
            dataType = AdDataType.MRAID
            creativeType = CreativeType2.HTML
            mraidMarkup = data
        }


        val config = decodedJsonObject.optJSONObject("config")
        val eventTrackers = config?.optJSONArray("event_trackers")
        val numEventTrackers = eventTrackers?.length() ?: 0

        // Scans the trackers until both ids are filled, and never overwrites an id that is already
        // non-blank.
        for (i in 0 until numEventTrackers) {
            if (creativeId.isNotBlank() && !auctionId.isNullOrBlank()) break

            val eventTracker = eventTrackers?.optJSONObject(i)
            val body = eventTracker?.optString("body")
            // Only bodies containing "{" are parsed, but a body that has a brace and is not valid
            // JSON still makes the JSONObject constructor throw.
            if (!body.isNullOrBlank() && body.contains("{")) {
                val includeJsonObject = JSONObject(body)
                // optString returns "" for a missing key, so creativeId can stay blank, and later
                // trackers are then consulted.
                if (creativeId.isBlank()) creativeId = includeJsonObject.optString("creative_id")
                if (auctionId.isNullOrBlank()) auctionId = includeJsonObject.optString("auction_id")
            }
        }
    }


    private var vastMarkup: String? = null
    private var mraidMarkup: String? = null
    override val vastMarkupData: String?
        get() = vastMarkup
    override val mraidMarkupData: String?
        get() = mraidMarkup
    override fun onAdDisplayed() {}

    override fun clearData() {
        rawBiddingData = null
        data = null
    }

    override var creativeId: String = ""
    var auctionId: String? = null
    /**
     * Reads only the first bid of the first seat bid and changes nothing when there is no bid.
     * Unlike the renderables path, it always overwrites creativeId and auctionId.
     */
    private fun parseSeatBidArray(seatBidArray: JSONArray) {
        val firstSeatBid = seatBidArray.optJSONObject(0)
        val firstBid = firstSeatBid?.optJSONArray("bid")?.optJSONObject(0)
        if (firstBid != null) {
            creativeId = firstBid.optString("crid")
            auctionId = firstBid.optString("id")
            // The adm may itself be Base64; if decoding throws, the raw adm string is used as the
            // markup instead.
            val decodedAdm = try {
                String(Base64.decode(firstBid.optString("adm"), Base64.DEFAULT), StandardCharsets.UTF_8)
            } catch (ce: Exception) {
                firstBid.optString("adm")
            }
            data = decodedAdm
            if (decodedAdm.contains("<VAST", true)) {
                dataType = AdDataType.VAST
                creativeType = CreativeType2.VIDEO
                vastMarkup = decodedAdm
            } else if (decodedAdm.contains("<?xml", true)) {
                dataType = AdDataType.VAST
                creativeType = CreativeType2.VIDEO
                vastMarkup = decodedAdm
            } else {
                dataType = AdDataType.MRAID
                creativeType = CreativeType2.HTML
                mraidMarkup = decodedAdm
            }
        }
    }


    override val adLoadType: AdLoadType?
        get() = null

}
