package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** Bigo's banner config: where a banner's markup is (see [AdFormatConfig]) and where its WebView is ("wv"). */
class BigoBannerConfig(obj: JSONObject?, adFormat: String) : AdFormatConfig(obj, adFormat) {
    private val webViewDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("wv"))

    fun getConfigDetails(): RefGenericConfigAdNetworksDetails = webViewDetails
}
