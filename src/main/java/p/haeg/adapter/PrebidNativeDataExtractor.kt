/*
 * Turns a Prebid native ad into a flat JSONObject of its text fields and image URLs. Otherwise it
 * returns whatever JSONObject an existing extractor already holds.
 */
package p.haeg.adapter

import org.json.JSONObject
import org.prebid.mobile.NativeImage
import org.prebid.mobile.PrebidNativeAd

internal class PrebidNativeDataExtractor : AdDataExtractor3 {

    override fun createFallbackExtractor(): AdDataExtractor3? {
        return super.createFallbackExtractor()
    }

    override fun extractFromNativeAd(nativeAd: Any): JSONObject? {
        return if (nativeAd is PrebidNativeAd) {
            toJson(nativeAd)
        } else null
    } 

    /**
     * With org.json, putting a null value removes the key, so absent fields do not appear. The
     * body key holds sponsoredBy. Each image goes under its index, so two images give keys 0 and
     * 1. Any failure, such as an image that is not a NativeImage, is logged and yields null.
     */
    fun toJson(nativeAd: PrebidNativeAd): JSONObject? = try {
        JSONObject().apply {
            put("icon", nativeAd.iconUrl)
            put("title", nativeAd.title)
            put("body", nativeAd.sponsoredBy)
            put("callToActionText", nativeAd.callToAction)
            put("description", nativeAd.description)
            put("imageUrl", nativeAd.imageUrl)
            // Image URLs are stored under their index as key
            nativeAd.images.forEachIndexed { index, nativeImage ->
                put(index.toString(), (nativeImage as NativeImage).url)
            }
        }
    } catch (e: Exception) {
        e.logError()
        null
    }

    override fun extractFromExtractor(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject? {
        val data = extractor?.data
        // A null extractor and non-JSON data both give null.
        return if (data is JSONObject) {
            data
        } else {
            null
        }
    }
}
