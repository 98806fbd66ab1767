package p.haeg.adapter

import org.json.JSONObject

/** The settings that the SDK config carries for the SDK's parts. */
interface SdkConfigHolder {
    fun currentConfig(): JSONObject

    /** A/B testing is on when the SDK config's "abt" section says so. */
    fun isAbtEnabled(): Boolean = currentConfig().optJSONObject("abt")?.optBoolean("e", false) ?: false

    fun getTagParserConfig(): ArityEventConfig = ArityEventConfig.fromJSONObject(currentConfig().optJSONObject("tp"))
}
