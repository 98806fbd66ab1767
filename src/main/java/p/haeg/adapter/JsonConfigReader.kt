/*
 * Gives typed, synchronized reads of the JSON object from a BaseJsonConfig, fetching the root
 * through getJson on every call. A missing key never throws. Arrays and objects fall back to new
 * empty instances, numbers to 0 or the given default, booleans to false, and strings to an empty
 * string or the default.
 */
package p.haeg.adapter

import org.json.JSONArray
import org.json.JSONObject

class JsonConfigReader(val baseJsonConfig: BaseJsonConfig) {
    fun getJsonConfig(): BaseJsonConfig = baseJsonConfig

    /**
     * Returns the nested object under key, or an empty one if absent, not the BaseJsonConfig.
     */
    fun getJsonConfig(key: String?) = getJsonObject(key)

    @Synchronized
    fun getRootJson(): JSONObject = baseJsonConfig.getJson()

    @Synchronized
    fun getJsonArray(key: String?) = getRootJson().optJSONArray(key) ?: JSONArray()

    @Synchronized
    fun getJsonObject(key: String?) = getRootJson().optJSONObject(key) ?: JSONObject()

    @Synchronized
    fun getLong(key: String?) = getRootJson().optLong(key, 0)

    @Synchronized
    fun getLongOrDefault(key: String?, default: Long) = getRootJson().optLong(key, default)

    @Synchronized
    fun getBoolean(key: String?) = getRootJson().optBoolean(key, false)

    @Synchronized
    fun getString(key: String?): String? = getRootJson().optString(key, "")

    @Synchronized
    fun getStringOrDefault(key: String?, default: String) = getRootJson().optString(key, default)

    fun getString(key: String?, default: String) = getStringOrDefault(key, default)

    @Synchronized
    fun getDouble(key: String?) = getRootJson().optDouble(key, 0.0)

    @Synchronized
    fun getIntOrDefault(key: String?, default: Int) = getRootJson().optInt(key, default)
}
