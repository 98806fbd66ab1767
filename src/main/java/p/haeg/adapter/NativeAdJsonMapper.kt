/*
 * Turns a Moloco native ad's assets into a JSONObject with fixed keys, or reads a prepared
 * JSONObject from an extractor instead.
 */
package p.haeg.adapter

import com.moloco.sdk.publisher.NativeAd

class NativeAdJsonMapper : AdDataExtractor3 {
    override fun extractFromNativeAd(nativeAd: Any): org.json.JSONObject? {
        val moloco = nativeAd as? NativeAd ?: return null
        val assets = moloco.assets ?: return null
        // JSONObject.put with a null value removes the key, so absent assets leave their keys out.
        return org.json.JSONObject().apply {
            put("title", assets.title)
            put("description", assets.description)
            put("sponsor", assets.sponsorText)
            put("callToAction", assets.callToActionText)
            put("rating", assets.rating)
            put("iconUri", assets.iconUri?.toString())
            put("imageUri", assets.mainImageUri?.toString())
        }
    }

    override fun extractFromExtractor(nativeAd: Any, extractor: AdDataExtractor2<*>?): org.json.JSONObject? {
        val data = extractor?.data
        // nativeAd is ignored here, and data that is not a JSONObject gives null.
        return data as? org.json.JSONObject
    }

    override fun createFallbackExtractor(): ClickThroughExtractor {
        return ClickThroughExtractor()
    }
}
