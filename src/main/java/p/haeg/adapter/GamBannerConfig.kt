package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/** Ad Manager's banner config: the section "banner" of its SDK config. */
class GamBannerConfig(obj: JSONObject?) : AdFormatConfig(obj, "banner") {
    /** Where an in-app bid's id stands in the banner's data ("ids": key, length "ml", pattern "reg"). */
    val idDataList: List<RefStringConfigAdNetworksDetails> = jsonConfig?.optJSONArray("ids")?.let { array ->
        (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let { item -> RefStringConfigAdNetworksDetails(item) } }
    }.orEmpty()
}
