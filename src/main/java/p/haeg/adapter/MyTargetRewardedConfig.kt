package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** myTarget's rewarded config: where a mediator's rewarded ad holds the myTarget ad ("ad"). */
class MyTargetRewardedConfig(obj: JSONObject?) : AdFormatConfig(obj, "rewarded") {
    val rewardedDetails: RefGenericConfigAdNetworksDetails by lazy { RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("ad")) }
}
