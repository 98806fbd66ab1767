/*
 * Turns a String ad into a JSONObject. The string is either raw JSON or a value that
 * ClassChecker.resolve maps to JSON. collectData reads the creative id from "crid" and replaces
 * the nested "adm" string with its parsed object under a top-level "ah_meta_data" key. It marks
 * the creative as video when that markup has a non-blank "vasttag". clear drops the markup but
 * keeps the creative id and the type.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference
import org.json.JSONObject

class NativeMarkupAdapter : AdDataExtractor<Any>() {

    private var rawAd: String? = null
    private var adMarkup: JSONObject? = null
    private var adType: CreativeType2 = CreativeType2.UNKNOWN
    private var creativeId = ""

    override fun onConfigChanged() {

    }

    override fun getAdDataType(): AdDataType {
        return AdDataType.JSON
    }

    override fun getCreativeType(): CreativeType2 {
        return adType
    }

    override fun getCreativeId(): String {
        return creativeId
    }

    override fun getAdLoadType(): AdLoadType {
        return AdLoadType.NATIVE_AD
    }

    override fun clear() {
        rawAd = null
        adMarkup = null
    }

    override fun getData(): JSONObject? {
        return adMarkup
    }

    override fun collectData(adView: WeakReference<Any>) {
        // A collected reference or a non-String ad does nothing, and the previous markup stays.
        val ad = adView.get() ?: return
        if (!(ad is String)) return

        JsonFieldReader.read {
            // Text starting with "{" is parsed directly. Anything else goes through
            // ClassChecker.resolve first, and a null result leaves adMarkup unchanged.
            if (ad.startsWith("{"))
                adMarkup = JSONObject(ad)
            else
                ClassChecker.resolve(ad)?.let { adMarkup = JSONObject(it) }

            // Falls back to an empty id when there is no markup or no "crid" string.
            creativeId = adMarkup?.let { JsonFieldReader.find<String>(it, "crid") } ?: ""

            // The nested "adm" markup moves from its container to "ah_meta_data".
            val admContainer = JsonFieldReader.findObjectWithKey(adMarkup, "adm")
            val adm =  admContainer?.optString("adm")?.let { JSONObject(it) }
            admContainer?.remove("adm")
            // For {"seatbid":{"adm":"{...}"}}, the container loses "adm" and the root gains
            // "ah_meta_data" holding the parsed object. When no "adm" is found, org.json's put
            // with a null value removes "ah_meta_data" instead.
            adMarkup?.put("ah_meta_data", adm)

            parseVideoTag(adm)
        }
    }

    fun parseVideoTag(admData: JSONObject?) {
        if (admData != null) {
            JsonFieldReader.find<JSONObject>(admData, "video")?.let { video ->
                val vastTag = video.optString("vasttag")
                // A missing "vasttag" reads as empty and keeps the current type. Nothing here sets
                // adType back from VIDEO.
                if (!vastTag.isBlank()) {
                    adType = CreativeType2.VIDEO
                }
            }
        }
    }
}
