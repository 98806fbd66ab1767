package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Pangle's banner config, as [BigoRewardedConfig] is Bigo's rewarded one: the depth ("wv", its
 * "jmd") at which the banner's view is searched for its WebView by reflection.
 */
class PangleBannerConfig(obj: JSONObject?) : AdFormatConfig(obj, "banner") {
    private val details = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("wv"))

    fun adNetworksDetails(): RefGenericConfigAdNetworksDetails = details
}
