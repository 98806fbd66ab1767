package p.haeg.adapter

import org.json.JSONObject

/** Gives the ad JSON, once its VAST content is decoded, as the content the enricher stores. */
object ContentJsonProcessor {
    /** Null when there is no JSON; nothing is stored then. */
    fun process(jsonData: JSONObject?): JSONObject? = jsonData
}
