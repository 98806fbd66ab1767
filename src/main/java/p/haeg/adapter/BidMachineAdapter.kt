package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/** BidMachine's config for one ad format: where an ad holds its markup and the network's ad object. */
open class BidMachineAdapter(obj: JSONObject?, adFormat: String) : AdFormatConfig(obj, adFormat) {
    val markupDetails: RefStringConfigAdNetworksDetails = RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("markup"))

    private val networkDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("obj"))

    fun getNetworkDetails(): RefGenericConfigAdNetworksDetails = networkDetails

    /** Where a shown ad's WebView is looked for. */
    val webViewConfig = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("wv"))

    /** How a video ad's player is polled for, where the config says so. */
    fun dynamicPollerDetails(): RefDynamicPollerConfigAdNetworksDetails? =
        jsonConfig?.optJSONObject("dpc")?.let { RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(it) }
}
