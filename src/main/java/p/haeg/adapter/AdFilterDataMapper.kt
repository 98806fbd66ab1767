package p.haeg.adapter

import org.json.JSONObject

/**
 * Turns an ad's tag, JSON text whose keys are [AdFilterData]'s fields, into the data the ad filter
 * checks; null for a blank or unreadable tag.
 */
object AdFilterDataMapper {
    fun map(tag: String?): AdFilterData? {
        if (tag.isNullOrBlank()) return null
        val json = JsonFieldReader.runSafely { JSONObject(tag) } ?: return null
        fun text(key: String) = json.optString(key).takeIf { it.isNotEmpty() }
        fun number(key: String) = if (json.has(key)) json.optInt(key) else null
        return AdFilterData(
            text("advertiserId"), text("adUnitId"), number("width"), number("height"), text("lineItemId"),
            text("orderId"), text("creativeId"), text("custImp"), text("cust1"), text("cust2"), text("cust3")
        )
    }
}
