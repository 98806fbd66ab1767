package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** myTarget's interstitial config: where a mediator's interstitial holds the myTarget ad ("ad"). */
class MyTargetInterstitialConfig(obj: JSONObject?) : AdFormatConfig(obj, "interstitial") {
    fun getAdSettings(): RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("ad"))
}
