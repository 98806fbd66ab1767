package p.haeg.adapter

import org.json.JSONObject

/**
 * How deep a reward interceptor searches a rewarded ad: for the mediation's adapter inside the ad
 * ("a_f"), for the reward inside the adapter ("r_f") and for a listener inside the ad ("s_d").
 */
class AdConfig(json: JSONObject?) {
    /** Where, in an AppLovin ad, the ad's JSON response lies ("settings"). */
    val settings = com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails(json?.optJSONObject("settings"))

    /** Where, in an AppLovin ad, its base ad object lies ("base") and the key of its HTML ("html"). */
    val adBaseConfig = com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails(json?.optJSONObject("base"))
    val htmlConfig = com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails(json?.optJSONObject("html"))

    private val adapterFieldId: Int? = json?.optInt("a_f", 3)
    private val rewardFieldId: Int? = json?.optInt("r_f", 3)
    val searchDepth: Int? = json?.optInt("s_d", 3)

    fun getAdapterFieldId(): Int? = adapterFieldId

    fun getRewardFieldId(): Int? = rewardFieldId
}
