package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Yandex's banner config: where a mediator's ad holds the Yandex banner view ("banner") and where
 * that banner holds its WebView ("webView").
 */
class YandexBannerConfig(obj: JSONObject?) : AdFormatConfig(obj, "banner") {
    val bannerDetails: RefGenericConfigAdNetworksDetails by lazy { RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("banner")) }

    fun webViewDetails(): RefGenericConfigAdNetworksDetails? =
        jsonConfig?.optJSONObject("webView")?.let { RefGenericConfigAdNetworksDetails(it) }
}
