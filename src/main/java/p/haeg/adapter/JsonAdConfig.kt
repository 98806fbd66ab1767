package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/**
 * A network's config for JSON ad responses ("data", "cid", "ctype" sections); [extractor] is set
 * when the config says where the response is found ("ext"), and only then is a response parsed.
 */
class JsonAdConfig(json: JSONObject?) : AdConfig2 {
    override val dataConfig = RefStringConfigAdNetworksDetails(json?.optJSONObject("data"))
    override val creativeConfig = RefStringConfigAdNetworksDetails(json?.optJSONObject("cid"))
    override val creativeTypeConfig = RefStringConfigAdNetworksDetails(json?.optJSONObject("ctype"))
    val extractor: RefJsonConfigAdNetworksDetails? = json?.optJSONObject("ext")?.let { RefJsonConfigAdNetworksDetails(it) }
}
