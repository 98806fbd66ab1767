package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Prebid's interstitial section of the SDK config: besides the common entries, how deep to search
 * a Prebid unit for the Ad Manager ad ("gam_obj") and for the primary ad server's event handler
 * ("e_h_obj").
 */
class AdNetworkAdapter2(obj: JSONObject?) : AdNetworkConfigs(obj, "interstitial") {
    private val gamAdConfig = RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("gam_obj"), 5, 0, 0, null)
    private val eventHandlerConfig = RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("e_h_obj"), 5, 0, 0, null)

    fun getGamAdConfig(): RefGenericConfigAdNetworksDetails = gamAdConfig

    fun getEventHandlerConfig(): RefGenericConfigAdNetworksDetails = eventHandlerConfig
}
