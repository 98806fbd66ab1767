/*
 * Builds a JSON object from a native ad's banner (text fields, video flag, and the icon and image
 * urls when they are usable), or returns JSON already held by a given extractor for loaded data.
 */
package p.haeg.adapter

import com.my.target.nativeads.NativeAd
import org.json.JSONObject
import unnamed.KotlinTextChecks

class NativeAdJsonExtractor : AdDataExtractor3 {
    /**
     * Input that is not a NativeAd, or that has no banner, gives an empty JSONObject rather than
     * null.
     */
    override fun extractFromData(nativeAd: Any): JSONObject {
        val json = JSONObject()
        (nativeAd as? NativeAd)?.banner?.let { banner ->
            json.put("description", banner.description)
            json.put("category", banner.category)
            json.put("domain", banner.domain)
            json.put("action_text", banner.ctaText)
            json.put("title", banner.title)
            json.put("has_video", banner.hasVideo())
            // Icon and image are added only when the url passes the KotlinTextChecks.P check.
            banner.icon?.url?.takeIf { !KotlinTextChecks.P(it) }?.let { json.put("icon", it) }
            banner.image?.url?.takeIf { !KotlinTextChecks.P(it) }?.let { json.put("image", it) }
        }
        return json
    }

    /**
     * Ignores nativeAd and returns the extractor's data only when it is a JSONObject; a null
     * extractor or data of another type gives null.
     */
    override fun extractFromLoadedData(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject? {
        return extractor?.data as? JSONObject
    }
}
