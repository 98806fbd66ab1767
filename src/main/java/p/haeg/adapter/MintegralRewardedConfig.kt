package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** Mintegral's rewarded config: where a mediator's rewarded ad holds Mintegral's handler ("ad"). */
class MintegralRewardedConfig(obj: JSONObject?) : AdFormatConfig(obj, "rewarded") {
    val rewardedDetails: RefGenericConfigAdNetworksDetails by lazy { RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("ad")) }
}
