package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * The data extracted from one ad (markup, tag, JSON content, creative id) that the enrichers
 * complete before it is inspected.
 */
class AdDataTypeSetter(var adUnitId: String?, val dataKind: Any? = null) {
    var html: String? = null
    var tag: String? = null
    var content: JSONObject? = null
    var creativeId: String? = null
    /** The impression the data belongs to, and where it came from: format, mediation and network. */
    var impressionUuid: java.util.UUID = java.util.UUID.randomUUID()
    var adFormat: AdFormat = AdFormat.BANNER
    var mediationSdk: AdSdk = AdSdk.NONE
    var adNetworkSdk: AdSdk = AdSdk.NONE
    var adDataType: AdDataType = AdDataType.UNKNOWN
    /** The format the ad is shown in, where it differs from the requested [adFormat]. */
    var displayFormat: AdFormat = AdFormat.BANNER

    /** Whether markup was extracted: HTML, a tag or JSON content. */
    val isValid: Boolean get() = !html.isNullOrEmpty() || !tag.isNullOrEmpty() || content != null

    /** The video link of the ad's player, when a muter found one. */
    var videoUrl: String? = null
        private set

    fun setVideoUrl(url: String?) {
        videoUrl = url
    }

    fun getHtmlContent(): String? = html

    fun getTagContent(): String? = tag

    fun getJsonData(): JSONObject? = content

    /**
     * An event report's body: the app and session, as every report carries them, the parts of this
     * ad's data that the switches ask for (its origin, its markup, its JSON content), and [data] in
     * the format named by [dataType].
     */
    fun getBaseNewEventsData(withOrigin: Boolean, withMarkup: Boolean, withContent: Boolean, dataType: String, data: JSONObject?): JsonBuilder {
        val body = JsonBuilder(true, false)
            .putString("key", AppInfo.getAppKey())
            .putUuid("session", GlobalParamsConfig.sessionUuid)
        if (withOrigin) {
            body.putString("adUnitId", adUnitId).putEnum("format", adFormat).putEnum("mediation", mediationSdk)
                .putEnum("network", adNetworkSdk).putString("creativeId", creativeId)
        }
        if (withMarkup) body.putString("html", html).putString("tag", tag)
        if (withContent) body.putJsonObject("content", content)
        return body.putString("data_type", dataType).putJsonObject("data", data)
    }
}

// The setters under the names the verification calls (a Kotlin class can't declare them beside its properties).
fun AdDataTypeSetter.setAdFormat(format: AdFormat) { adFormat = format }

fun AdDataTypeSetter.setDisplayFormat(format: AdFormat) { displayFormat = format }

fun AdDataTypeSetter.setAdUnitId(id: String?) { adUnitId = id }

fun AdDataTypeSetter.setCreativeId(id: String?) { creativeId = id }

/** Takes the creative id, data type and markup that [extractor] read from the ad; none leaves them as they are. */
fun AdDataTypeSetter.setMetaExtractor(extractor: AdDataExtractor2<*>?) {
    extractor ?: return
    creativeId = extractor.creativeId
    adDataType = extractor.adDataType
    html = extractor.mraidMarkupData ?: extractor.creativeData
    tag = extractor.vastMarkupData
}
