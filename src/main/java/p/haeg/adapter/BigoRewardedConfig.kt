package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Bigo's rewarded config, as [BigoBannerConfig] is the banner's: the format's section read by the
 * Bigo readers, and the depth to search the shown ad for its WebView ("wv").
 */
class BigoRewardedConfig(obj: JSONObject?, adFormat: String) : AdFormatConfig(obj, adFormat) {
    val details = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("wv"))
}

/** Bigo's interstitial config has the rewarded one's shape: the format's section and its "wv" depth. */
typealias BigoInterstitialConfig = BigoRewardedConfig
