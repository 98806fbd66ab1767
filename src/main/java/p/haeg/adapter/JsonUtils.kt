package p.haeg.adapter

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    /** A lower-case copy of the data, so block-list entries match whatever the case. */
    @Throws(JSONException::class)
    fun prepare(json: JSONObject): JSONObject = JSONObject(json.toString().lowercase())
}
