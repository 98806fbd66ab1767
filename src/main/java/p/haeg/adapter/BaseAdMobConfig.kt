package p.haeg.adapter

import org.json.JSONObject

/** The AdMob config section of one ad format ([format] in [adMobObj]); the subclasses read their details in [parseConfig]. */
open class BaseAdMobConfig(adMobObj: JSONObject?, format: String) {
    val configObject: JSONObject = adMobObj?.optJSONObject(format) ?: JSONObject()

    open fun parseConfig() {}
}
