package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** Meta's interstitial config: how deep a mediator's interstitial holds the Meta ad ("ad"). */
class FacebookInterstitialConfig(obj: JSONObject?) : AdFormatConfig(obj, "interstitial") {
    val adNetworkDetails: RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("ad"))
}
