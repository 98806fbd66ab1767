package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Prebid's section of the SDK config for one format (interstitial unless named): besides the common entries, how deep to search
 * a Prebid unit for the Ad Manager ad ("gam_obj") and for the primary ad server's event handler
 * ("e_h_obj").
 */
open class AdNetworkAdapter2(obj: JSONObject?, adFormat: String = "interstitial") : AdNetworkConfigs(obj, adFormat) {
    private val gamAdConfig = RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("gam_obj"), 5, 0, 0, null)
    private val eventHandlerConfig = RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("e_h_obj"), 5, 0, 0, null)

    fun getGamAdConfig(): RefGenericConfigAdNetworksDetails = gamAdConfig

    fun getEventHandlerConfig(): RefGenericConfigAdNetworksDetails = eventHandlerConfig
}

/** Prebid's rewarded section of the SDK config. */
class PrebidRewardedConfig(obj: JSONObject?) : AdNetworkAdapter2(obj, "rewarded")
