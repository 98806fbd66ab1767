package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** Google Ad Manager's interstitial config: where a mediator's interstitial holds the Google ad ("ad"). */
class GamInterstitialAdapter(obj: JSONObject?) : AdFormatConfig(obj, "interstitial") {
    fun getConfigDetails(): RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("ad"))
}
