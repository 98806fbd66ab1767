/*
 * Finds the Prebid bid that belongs to an ad in a raw bid response and copies its creative id and
 * markup into these params. processPrebidResponse acts only when the Prebid rendering networking
 * class is present and the data type is unknown or the markup is blank; it fetches and parses the
 * response string. processSeatBids then scans each seatbid's bid array through findMatchingBid. A
 * bid matches when the uuid is blank and its targeting is complete, or when the uuid equals one of
 * its cache ids; acceptBid then stores its fields and parses its markup.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

internal abstract class PrebidBidProcessor(adnetworkParams: AdNetworkParams) :
    BaseAdNetworkParams(adnetworkParams) {

    @Throws(JSONException::class)
    fun processPrebidResponse(adView: WeakReference<Any?>, uuid: String) {
        if (ClassChecker.isClassAvailable("org.prebid.mobile.rendering.networking.BaseNetworkTask") &&
            (adDataType == AdDataType.UNKNOWN || markup.isBlank())
        ) {
            val jsonString = fetchResponseString(adView)
            if (jsonString != null) {
                // Malformed JSON makes this constructor throw JSONException, which is passed to
                // the caller as declared.
                val jsonObject = JSONObject(jsonString)
                processSeatBids(jsonObject, uuid)
            }
        }
    }

    fun processSeatBids(json: JSONObject, uuid: String) {
        val seatBid = json.optJSONArray("seatbid") ?: return
        for (i in 0 until seatBid.length()) {
            val seatBidItem = seatBid.optJSONObject(i)
            // A seatbid entry without a "bid" array ends the whole scan, not just that entry.
            val bidArray = seatBidItem.optJSONArray("bid") ?: return
            val bid = findMatchingBid(bidArray, uuid)
            // The scan stops at the first seat with a match; the bid's fields were already stored
            // by acceptBid.
            if (bid != null) break
        }
    }

    fun findMatchingBid(bidArray: JSONArray, uuid: String): JSONObject? {
        for (bidIndex in 0 until bidArray.length()) {
            val bidItem = bidArray.optJSONObject(bidIndex) ?: continue
            val extJsonObj = bidItem.optJSONObject("ext") ?: continue
            // Bids without ext.prebid.targeting are skipped.
            val hbCache = extJsonObj
                .optJSONObject("prebid")
                ?.optJSONObject("targeting") ?: continue

            // With a blank uuid, the first bid whose targeting is complete is taken.
            if (
                uuid.isBlank() &&
                isValidTargetingBid(hbCache, extJsonObj, bidItem)
            ) {
                return acceptBid(bidItem)
            }

            if (uuid.isBlank()) continue

            // The local cache id is compared without its "Prebid_" prefix, so "Prebid_abc" matches
            // uuid "abc".
            val hbCacheIdLocal =
                hbCache.optString("hb_cache_id_local")?.removePrefix("Prebid_")
            val hbCacheId = hbCache.optString("hb_cache_id")
            val hbUuid = hbCache.optString("hb_uuid")

            val matchesUuid =
                uuid == hbCacheIdLocal ||
                        uuid == hbCacheId ||
                        uuid == hbUuid

            if (matchesUuid) {
                return acceptBid(bidItem)
            }
        }
        return null
    }

    fun isValidTargetingBid(
        hbCache: JSONObject?,
        extJsonObj: JSONObject?,
        bidItem: JSONObject?
    ): Boolean {
        if (hbCache == null) return false
        return try {
            val pricePoint = hbCache.optString("hb_pb")

            // metaExtractor is overwritten for every bid checked, valid or not, so it holds the
            // last bid examined; optDouble gives NaN when origbidcpm is missing.
            metaExtractor = HeaderBiddingProperties(
                biddingName = hbCache.optString("hb_bidder"),
                vendorName = "prebid",
                cpm = extJsonObj?.optDouble("origbidcpm"),
                currency = extJsonObj?.optString("origbidcur"),
                creativeId = bidItem?.optString("crid")
            )

            val hbCacheId: String? = hbCache.optString("hb_cache_id")

            // Valid only when hb_pb, hb_bidder and hb_cache_id are all non-blank.
            !(pricePoint.isNullOrBlank() || metaExtractor?.biddingName.isNullOrBlank() || hbCacheId.isNullOrBlank())

        } catch (e: Exception) {
            // Any exception is reported, and the bid counts as invalid.
            ErrorReporter.report(e)
            false
        }
    }

    fun acceptBid(bidItem: JSONObject): JSONObject {
        creativeId = bidItem.optString("crid")
        markup = bidItem.optString("adm")
        parseData(bidItem.optString("adm"))
        return bidItem
    }

    /**
     * Exposes whatever bid properties isValidTargetingBid last recorded.
     */
    override val headerBiddingProperties: HeaderBiddingProperties? get() = metaExtractor
}
