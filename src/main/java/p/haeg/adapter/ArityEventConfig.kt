/*
 * Holds the settings for spotting one ad event and reading its creative: an enable flag, the event
 * name and status, URL fragments, a script tag name, an HTML pattern and a fallback extraction
 * switch with its delay. The companion parser fills these from a JSON object whose short keys map
 * onto the constructor fields in order.
 */
package p.haeg.adapter

import org.json.JSONObject

class ArityEventConfig(
    val enabled: Boolean = false,
    val eventName: String = "banner_ad_ready_to_show",
    val eventStatus: String = "success",
    val urls: List<String> = listOf("aritypmp.com", "serve."),
    val arityTag: String = "window.arityTag",
    val arityDisplayDiv: String = "<div\\s+id=[\"']arity_display_div[\"'][^>]*>.*?</div>",
    val creativeIdentifier: String = "creativeIdentifier",
    val fallbackExtractionEnabled: Boolean = false,
    val fallbackExtractionDelayMS: Long = 2000L
) {
    companion object ArityEventConfigParser : JsonParser<ArityEventConfig> {
        override fun fromJSONObject(jsonObject: JSONObject?): ArityEventConfig {
            // A null object or a missing "u" array gives an empty URL list, not the constructor's
            // two defaults. Missing "e" or "f" gives false, and missing "f_d" gives 2000 ms. The
            // default "d" pattern matches a div whose id is given in single or double quotes, up
            // to the nearest closing tag.
            return ArityEventConfig(
                jsonObject?.optBoolean("e") == true,
                jsonObject?.optString("n", "banner_ad_ready_to_show") ?: "banner_ad_ready_to_show",
                jsonObject?.optString("i", "success") ?: "success",
                jsonObject?.optJSONArray("u")?.toStringList()?.toList() ?: emptyList(),
                jsonObject?.optString("t", "window.arityTag") ?: "window.arityTag",
                jsonObject?.optString("d", "<div\\s+id=[\"']arity_display_div[\"'][^>]*>.*?</div>") ?: "<div\\s+id=[\"']arity_display_div[\"'][^>]*>.*?</div>",
                jsonObject?.optString("c", "creativeIdentifier") ?: "creativeIdentifier",
                jsonObject?.optBoolean("f") ?: false,
                jsonObject?.optLong("f_d", 2000) ?: 2000
            )
        }
    }
}
