package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Yandex's rewarded config: where a rewarded ad holds its ad response (details), the ad list in
 * that response (data) and the VAST asset with its creative id (cidConfig).
 */
class YandexRewardedConfig(obj: JSONObject?) : AdFormatConfig(obj, "rewarded"), AdParseConfig {
    override val cidConfig: RefStringConfigAdNetworksDetails by lazy { RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("cid")) }

    override val details: RefStringConfigAdNetworksDetails? by lazy { jsonConfig?.optJSONObject("response")?.let { RefStringConfigAdNetworksDetails(it) } }
}
