package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/** Moloco's config for one ad format: where, in a full-screen ad, the bid response with the markup is found. */
open class MolocoAdConfig(obj: JSONObject?, adFormat: String) : AdFormatConfig(obj, adFormat) {
    fun getMarkupDetails(): RefStringConfigAdNetworksDetails = data

    /** Where a shown ad's WebView is looked for. */
    val webViewConfig = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("wv"))
}

/** The same config under the name the factories use. */
typealias MolocoConfig = MolocoAdConfig

/** Names one reflective lookup, as the extractors that take it as a parameter call it. */
typealias DataRefId = ReflectionId

/** The kinds of creative, as some extractors call them. */
typealias CreativeFormat = CreativeType2
