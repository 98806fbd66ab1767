/*
 * Pulls a rewarded ad's creative out of a Yandex RewardedAd by reflection and keeps it as either
 * JSON or VAST. The load type and returned data follow the parsed type. attach finds the raw value
 * through StringValueFinder using the config's key and md, then parses it with parseCreative. It
 * stores the creative ID, JSON, VAST and type together from that one result.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.yandex.mobile.ads.rewarded.RewardedAd
import java.lang.ref.WeakReference
import org.json.JSONObject

class YandexRewardedAdData(private val config: AdParseConfig?) : AdDataExtractor<Any>(), AdParser {

    private var markupHtml: String = ""
    private var jsonData: JSONObject? = null
    private var vastXml: String? = null
    /**
     * Starts as VAST, so before a successful attach getData returns vastXml, which is null.
     */
    private var dataType: AdDataType = AdDataType.VAST

    override fun getMediaType(): AdMediaType = AdMediaType.VIDEO

    override fun getLoadType(): AdLoadType? =
        if (isJsonFormat()) AdLoadType.REWARDED_AD_JSON else AdLoadType.REWARDED_AD_VAST

    override fun getData(): Any? = if (dataType == AdDataType.JSON) jsonData else vastXml

    override fun clear() {
        // Only the VAST text is reset; JSON, type and creative ID stay. Because the guard in
        // attach then passes, a later attach parses again.
        vastXml = null
    }

    override fun release() {}

    fun isJsonFormat(): Boolean = dataType == AdDataType.JSON

    /**
     * The tag is the parsed creative ID, or empty when none was found.
     */
    override fun getTag(): String = markupHtml

    override fun attach(adView: WeakReference<Any>) {
        // Attach is skipped while non-blank VAST text is held.
        if (!this.vastXml.isNullOrBlank()) return

        // Checking availability before the cast keeps RewardedAd from being loaded when the Yandex
        // SDK is absent.
        if (ClassChecker.isClassAvailable("com.yandex.mobile.ads.rewarded.RewardedAd")) {
            // Each of these exits (not a RewardedAd, no config, no details, nothing found, null
            // object) leaves all stored fields unchanged.
            val ad = (adView.get() as? RewardedAd) ?: return
            val parseConfig = config ?: return
            val details = parseConfig.details ?: return
            val found = StringValueFinder.find(
                ReflectionId.YANDEX_REWARDED_DATA,
                ad,
                details.key,
                details.md
            ) ?: return

            val markup = found.getObject() ?: return
            val er = parseCreative(markup, parseConfig)
            this.markupHtml = er.creativeID ?: ""
            this.jsonData = er.json
            this.vastXml = er.vast
            this.dataType = er.adDataType
        }
    }
}
