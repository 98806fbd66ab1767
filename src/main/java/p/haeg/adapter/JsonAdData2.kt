/*
 * Parses a bid payload string into JSON and classifies it as VAST, HTML (MRAID) or plain JSON for
 * one ad format. setAdView first tries BigoBiddingHelper decryption and uses the result's "data"
 * object, and otherwise parses the raw string. parseAdData then reads video.data and display.data
 * and matches them against prefix keys from the config. The getters return what parsing stored,
 * and resolveAdType maps the data type and format to a load type.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

class JsonAdData2(private val adFormat: AdFormat, private val config: AdFormatConfig) : AdDataExtractor<Any>() {

    override fun getAdDataType(): AdDataType {
        return adDataType
    }

    override fun getContentType(): CreativeType2 {
        return creativeType
    }

    override fun getCreativeId(): String {
        if (creativeId.isBlank()) {
            // optString returns "" when creative_id is missing, so the lookup repeats on every
            // call until a value is found.
            creativeId = json?.optString("creative_id") ?: ""
        }
        return creativeId
    }

    override fun getData(): Any? {
        return json
    }

    override fun getHtml(): String? {
        return htmlContent
    }

    override fun getVast(): String? {
        return vastContent
    }

    /**
     * The stored HTML, VAST and type values are kept.
     */
    override fun clearData() {
        json = null
        creativeId = ""
    }

    override fun reload() {
        // empty
    }

    private var json: JSONObject? = null
    private var htmlContent: String? = null
    private var vastContent: String? = null

    private var creativeId = ""
    private var creativeType: CreativeType2 = CreativeType2.UNKNOWN
    private var adDataType: AdDataType = AdDataType.UNKNOWN

    companion object {
        private const val VIDEO = "video"
        private const val DISPLAY = "display"
        private const val DATA = "data"
    }

    override fun setAdView(adView: WeakReference<Any>) {
        val data = adView.get() as? String ?: return
        // This is cleared so that getCreativeId rereads it from the new JSON.
        creativeId = ""
        val decrypted = BigoBiddingHelper.decryptBidData(data)
        if (decrypted.isNotBlank())
            // When decryption succeeds, json becomes its "data" object, or null if that object is
            // absent.
            json = JSONObject(decrypted).optJSONObject(DATA)
        else json = try {
            JSONObject(data)
        } catch (e: Exception) {
            // When a raw string isn't JSON, json is set to null and parsing is skipped, so the
            // earlier type and content values stay.
            e.logError()
            json = null
            return
        }
        parseAdData()
    }

    private fun parseAdData() {
        json?.let { json ->
            val videoData = json.optJSONObject(VIDEO)?.optString(DATA)?.trim()
            val displayData = json.optJSONObject(DISPLAY)?.optString(DATA)?.trim()

            creativeType = when {
                // Display data takes priority over video data when both are non-blank.
                !displayData.isNullOrBlank() -> CreativeType2.HTML
                !videoData.isNullOrBlank() -> CreativeType2.VIDEO
                else -> CreativeType2.UNKNOWN
            }

            // Prefixes match ignoring case, so a key "abc" matches the data "ABCdef".
            val isVast = videoData.startsWithAny(config.vastData.keys?.toTypedArray())
            val isHtml = displayData.startsWithAny(config.data.keys?.toTypedArray())

            // VAST is checked first. Only the chosen branch sets its content field, and the other
            // field keeps any value from an earlier payload.
            adDataType = when {
                isVast -> {
                    vastContent = videoData
                    AdDataType.VAST
                }
                isHtml -> {
                    htmlContent = displayData
                    AdDataType.MRAID
                }
                else -> AdDataType.JSON
            }
        }
    }

    private fun String?.startsWithAny(prefixes: Array<String>?): Boolean {
        // A null receiver or null prefixes gives false.
        return prefixes?.any { this?.startsWith(it, ignoreCase = true) == true } ?: false
    }

    override fun resolveAdType(): AdLoadType? {
        // Only JSON or VAST with REWARDED or INTERSTITIAL map to a load type, so MRAID, UNKNOWN or
        // other formats give null.
        val key = Pair(adDataType, adFormat)

        return when (key) {
            Pair(AdDataType.JSON, AdFormat.REWARDED) -> AdLoadType.REWARDED_AD_JSON
            Pair(AdDataType.JSON, AdFormat.INTERSTITIAL) -> AdLoadType.INTERSTITIAL_AD_JSON
            Pair(AdDataType.VAST, AdFormat.REWARDED) -> AdLoadType.REWARDED_AD_VAST
            Pair(AdDataType.VAST, AdFormat.INTERSTITIAL) -> AdLoadType.INTERSTITIAL_VAST
            else -> null
        }
    }

}
