package p.haeg.adapter

import org.json.JSONObject

/** A config held as JSON, read through a [JsonConfigReader]. */
interface BaseJsonConfig {
    fun getJson(): JSONObject
}
