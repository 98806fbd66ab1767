/*
 * Contract for building a T from a JSONObject, with helpers that take a JsonBuilder's JSON or a
 * raw string instead.
 */
package p.haeg.adapter

import org.json.JSONException
import org.json.JSONObject

interface JsonParser<T> {
    fun fromJSONObject(jsonObject: JSONObject?): T?

    fun parse(ahJSON: JsonBuilder): T? {
        return fromJSONObject(ahJSON.json)
    }

    fun parseOrNull(string: String?): T? {
        try {
            // A null or blank string, or text that is not a valid JSON object, gives null instead
            // of throwing.
            return if (string.isNullOrBlank()) null else fromJSONObject(JSONObject(string))
        } catch (exception: JSONException) {
            return null
        }
    }
}
