package p.haeg.adapter

import org.json.JSONObject

/**
 * How [TagParser] finds an ad's JS tag (the SDK config's "tp" section): the pattern of the tag,
 * the key of its VAST address, whether tags are read, and the tag URL patterns.
 */
class TagParserConfig(json: JSONObject) {
    val displayDiv: String = json.optString("displayDiv", "<div[^>]*>.*?</div>")
    val creativeId: String = json.optString("creativeId", "vastUrl")
    val isEnabled: Boolean = json.optBoolean("e", false)
    private val urls: List<String> = json.optJSONArray("urls")?.let { array -> (0 until array.length()).map { array.optString(it) } } ?: emptyList()

    fun getUrls(): List<String> = urls
}
