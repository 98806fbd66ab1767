/*
 * Returns the extractor's data only when it is a JSONObject, otherwise null; the native ad is
 * unused.
 */
package p.haeg.adapter

import org.json.JSONObject

class NativeAdJsonExtractor2 : AdDataExtractor3 {

    override fun extractJson(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject? {
        return extractor?.data as? JSONObject
    }

    override fun createEmptyJson(nativeAd: Any) = JSONObject()
}
