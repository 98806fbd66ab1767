package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject

/**
 * The data extracted from one ad (markup, tag, JSON content, creative id) that the enrichers
 * complete before it is inspected.
 */
class AdDataTypeSetter(val adUnitId: String?, val dataKind: Any? = null) {
    var html: String? = null
    var tag: String? = null
    var content: JSONObject? = null
    var creativeId: String? = null
    var adDataType: AdDataType = AdDataType.UNKNOWN

    /** Whether markup was extracted: HTML, a tag or JSON content. */
    val isValid: Boolean get() = !html.isNullOrEmpty() || !tag.isNullOrEmpty() || content != null

    fun getHtmlContent(): String? = html

    fun getTagContent(): String? = tag

    fun getJsonData(): JSONObject? = content
}
