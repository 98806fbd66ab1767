package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** InMobi's config for one ad format: where a shown ad's WebView is looked for. */
open class InMobiAdProvider(obj: JSONObject?, adFormat: String) : AdFormatConfig(obj, adFormat) {
    private val providerInfo = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("wv"))

    fun getProviderInfo(): RefGenericConfigAdNetworksDetails = providerInfo
}
