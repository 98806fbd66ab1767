package p.haeg.adapter

import org.json.JSONObject

/**
 * AppLovin's config for one ad format: how deep, in a MAX ad, the adapter's response parameters
 * with the bid response lie ("mbd": {"md"}, 3 when not given).
 */
class ApplovinBaseConfig(obj: JSONObject?, adFormat: String) : AdFormatConfig(obj, adFormat) {
    val maxBiddingData = MaxBiddingData(jsonConfig?.optJSONObject("mbd"))

    class MaxBiddingData(json: JSONObject?) {
        val md: Int = json?.optInt("md", 3) ?: 3
    }
}
