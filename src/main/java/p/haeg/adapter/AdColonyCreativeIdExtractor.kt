/*
 * Reads an AdColony creative ID from a JSON object that reflection pulls out of the ad view, using
 * the config's CID details for AdColony and the given format. loadAd stores the value found at
 * info.metadata.raw_ad_creative_id. getCreativeId returns that value or an empty string, and the
 * other overrides return fixed values or do nothing.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference

import org.json.JSONObject

class AdColonyCreativeIdExtractor(
    private val adFormat: AdFormat,
    private val config: AdNetworkConfig,
    private val cidReflectionId: ReflectionId,
) : AdDataExtractor<Any>() {

    private var creativeId: String? = null

    override fun loadAd(adView: WeakReference<Any>) {
        val adDataWrapper = config.getCidDetails()
        val jsonObject: JSONObject? = ReflectionUtil.extractJson(
            cidReflectionId,
            adView.get(),
            adDataWrapper.me,
            adDataWrapper.keys,
            adDataWrapper.getActualMd(AdSdk.ADCOLONY, adFormat)
        )
        jsonObject?.let {
            // optString returns an empty string rather than null when the key is missing, so a
            // metadata object without the key still overwrites creativeId with an empty string.
            it.optJSONObject("info")?.optJSONObject("metadata")?.optString("raw_ad_creative_id")
                ?.let { creativeId = it }
        }
    }

    override fun reloadConfig() = Unit

    override fun getType(): CreativeType2 = CreativeType2.UNKNOWN

    override fun getCreativeId(): String = creativeId.orEmpty()

    override fun reset() = Unit

    override fun getData(): Nothing? = null

    override fun getFormat(): Nothing? = null
}
