package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Chartboost's banner config: how deep the ad object lies in the banner (adObject), the banner
 * data text and the pattern of its creative id (stringDetails), and the JSON that holds the
 * creative id when the text has none (jsonDetails: its keys and the key of the id, value).
 */
class ChartboostBannerConfig(obj: JSONObject?) : AdFormatConfig(obj, "banner") {
    val adObject: RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("ad_obj"))

    val stringDetails: RefStringConfigAdNetworksDetails = RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("data"))

    val jsonDetails: JsonDetails? = jsonConfig?.optJSONObject("crid")?.let { JsonDetails(it) }

    class JsonDetails(json: JSONObject) : RefGenericConfigAdNetworksDetails(json) {
        val value: String = json.optString("value", "crid")
    }
}
