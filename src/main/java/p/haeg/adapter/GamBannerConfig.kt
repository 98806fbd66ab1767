package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Ad Manager's banner config, the section "banner" of its SDK config: where the banner's tag lies
 * ("tag"), how deep its native ad object lies ("obj") and its WebView ("wv").
 */
class GamBannerConfig(obj: JSONObject?) : AdConfigProvider(ReflectionId.GAM_BANNER, obj, "banner") {
    val genericConfig = RefGenericConfigAdNetworksDetails(configJson.optJSONObject("obj"))

    val adNetworksDetails = RefGenericConfigAdNetworksDetails(configJson.optJSONObject("wv"))

    /** Where an in-app bid's id stands in the banner's data ("ids": key, length "ml", pattern "reg"). */
    val idDataList: List<RefStringConfigAdNetworksDetails> = configJson.optJSONArray("ids")?.let { array ->
        (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let { item -> RefStringConfigAdNetworksDetails(item) } }
    }.orEmpty()

    init {
        tagDetails = RefJsonConfigAdNetworksDetails(configJson.optJSONObject("tag"))
    }
}
