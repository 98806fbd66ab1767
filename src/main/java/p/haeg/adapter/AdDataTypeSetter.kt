package p.haeg.adapter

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

    fun getHtmlContent(): String? = html

    fun getTagContent(): String? = tag

    fun getJsonData(): JSONObject? = content
}
