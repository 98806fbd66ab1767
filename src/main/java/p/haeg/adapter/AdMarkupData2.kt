/*
 * Parses a String ad payload into one bid JSON object and derives four things from it: the
 * creative id, the data type, the creative type and, for non-video creatives, the markup. The
 * payload is used as-is when it starts with "{"; otherwise it goes through DataDecoder first. Its
 * "adMarkup" field is URL-decoded and parsed again, and the first element of seatbid.bid becomes
 * jsonData. The getters only return what the last processAdView call stored. clearData resets the
 * id, data and markup but keeps the data type and creative type.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.net.URLDecoder
import org.json.JSONObject

class AdMarkupData2(val adFormat: AdFormat) : AdDataExtractor<Any>() {

    override fun onDestroy() {
    }

    /**
     * Holds the bid's "crid" value, not the markup. A non-empty value makes processAdView return
     * at once.
     */
    private var adMarkup: String? = null
    private var jsonData: JSONObject? = null
    private var dataType: AdDataType = AdDataType.JSON
    private var renderType: CreativeType2 = CreativeType2.UNKNOWN
    private var markup: String? = null

    override fun getAdDataType(): AdDataType {
        return dataType
    }

    override fun getCreativeType(): CreativeType2 {
        return renderType
    }

    override fun getCreativeId(): String {
        return adMarkup ?: ""
    }

    override fun getAdLoadType(): AdLoadType? {
        // Only the interstitial and rewarded formats map to a load type; any other format gives
        // null.
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> AdLoadType.INTERSTITIAL_AD_JSON
            AdFormat.REWARDED -> AdLoadType.REWARDED_AD_JSON
            else -> null
        }
    }

    override fun getMarkup(): String? {
        return markup
    }

    override fun clearData() {
        adMarkup = null
        jsonData = null
        markup = null
    }

    override fun getData(): JSONObject? {
        return jsonData
    }

    override fun getExtra(): Void? {
        return null
    }

    override fun extractMarkup(adView: Any?): String? {
        return markup
    }

    override fun processAdView(adView: WeakReference<Any>) {
        // After a non-empty crid is stored, later calls do nothing until clearData runs.
        if (adMarkup != null && adMarkup?.isNotEmpty() == true)
            return

        // Non-String views and cleared references are ignored.
        if (adView.get() !is String) return
        JsonFieldReader.safeRun {
            val rawData = adView.get() as String
            val jsonString = rawData.let {
                if (it.startsWith("{")) it else DataDecoder.decode(rawData)
            }
            val json = JSONObject(jsonString)
            val adMarkup = JsonFieldReader.getField<String>(json, "adMarkup")
            adMarkup?.let { markup ->
                var sMapped = URLDecoder.decode(markup, "utf-8")
                // The decoded markup is itself JSON. A missing seatbid or bid leaves jsonData
                // null, and an empty bid array makes getJSONObject(0) throw before the steps
                // below.
                val mappedJson = JSONObject(sMapped).optJSONObject("seatbid")
                jsonData = mappedJson?.optJSONArray("bid")?.getJSONObject(0)
            }
            // When the payload has no adMarkup field, crid is read from the previously stored
            // jsonData. optString gives "" for a missing crid, which does not count as set, so the
            // next call parses again.
            this@AdMarkupData2.adMarkup = jsonData?.optString("crid")
            // A missing ext object keeps the previous dataType. An ext without type reads as "",
            // giving JSON, and only "mraid" in any letter case gives MRAID.
            jsonData?.optJSONObject("ext")?.optString("type")?.let { type ->
                dataType = if (type.equals("MRAID", ignoreCase = true)) {
                    AdDataType.MRAID
                } else {
                    AdDataType.JSON
                }
            }

            resolveRenderType()
        }
    }

    /**
     * Runs last so it sees the jsonData just stored. A videoSource with "videoformat_mp4" gives
     * VIDEO and leaves markup untouched. Otherwise it gives HTML, taking markup from "mraid" or,
     * when that is empty, from "html". Without jsonData or videoSource the creative type stays as
     * it was.
     */
    private fun resolveRenderType() {
        jsonData?.let { data ->
            JsonFieldReader.getField<JSONObject>(data, "videoSource")?.let {
                renderType = if (it.has("videoformat_mp4")) {
                    CreativeType2.VIDEO
                } else {
                    markup = it.optString("mraid")
                    if (markup.isNullOrEmpty()) markup = it.optString("html")
                    CreativeType2.HTML
                }
            }
        }
    }

}
