package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Unity's interstitial config, as [BigoRewardedConfig] is Bigo's rewarded one: the depth ("wv",
 * its "jmd") at which the shown ad is searched for its WebView.
 */
class UnityInterstitialConfig(obj: JSONObject?) : AdFormatConfig(obj, "interstitial") {
    val adNetworkConfig = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("wv"))
}

/** The activities Unity shows its full-screen ads in: no file or config of the SDK names them. */
object UnityActivities {
    val displayActivityClassNames: List<String> = emptyList()
}
