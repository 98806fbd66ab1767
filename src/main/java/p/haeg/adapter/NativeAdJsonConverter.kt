/*
 * Converts a MAX native ad into a flat JSON summary. Separately, it reshapes an extractor's JSON
 * so that its ORTB payload sits under ortb_response.value.native.
 */
package p.haeg.adapter

import com.applovin.mediation.MaxAd
import org.json.JSONObject

class NativeAdJsonConverter: AdDataExtractor3 {
    /**
     * An object that is not a MaxAd gives an empty object; a missing nativeAd skips only the
     * creative fields.
     */
    override fun toJson(nativeAd: Any): JSONObject {
        val jsonObject = JSONObject()
        (nativeAd as? MaxAd)?.let {
            (it.nativeAd)?.let {
                it.icon?.let {
                    jsonObject.put("icon", it.uri)
                }
                jsonObject.put("advertiser", it.advertiser)
                jsonObject.put("body", it.body)
                jsonObject.put("callToActionText", it.callToAction)
                jsonObject.put("mediaContentAspectRatio", it.mediaContentAspectRatio)
                jsonObject.put("title", it.title)
            }

            jsonObject.put("dspName", it.dspName)
            jsonObject.put("dspId", it.dspId)
            jsonObject.put("networkName", it.networkName)
            jsonObject.put("networkPlacement", it.networkPlacement)
            jsonObject.put("placement", it.placement)
            jsonObject.put("revenue", it.revenue)
            jsonObject.put("revenuePrecision", it.revenuePrecision)
            jsonObject.put("adReviewCreativeId", it.adReviewCreativeId)
            // The size is written as width x height, for example 320x50.
            jsonObject.put("size", "${it.size.width}x${it.size.height}")
        }
        return jsonObject
    }

    override fun extractJson(
        nativeAd: Any,
        extractor: AdDataExtractor2<*>?
    ): JSONObject? {
        // Returns null unless the extractor's data is a JSONObject.
        if (extractor?.data is JSONObject) {
            return wrapOrtbResponse(extractor.data as JSONObject)
        }
        return null
    }

    fun wrapOrtbResponse(jsonObject: JSONObject): JSONObject {
        return try {
            val al = "ortb_response.value.native".split(".")
            var cur = jsonObject
            // Walks the path key by key; only a missing last key triggers the rewrite, and the
            // root object is returned in every case.
            al.forEachIndexed { i, it ->
                if (cur.has(it)) {
                    cur = cur.getJSONObject(it)
                } else if (i == al.lastIndex) {
                    // Example: {"ortb_response":{"value":V}}, where V lacks native, becomes
                    // {"ortb_response":{"value":{"native":V}}}; if ortb_response is absent, this
                    // call throws and the catch returns the input unchanged.
                    jsonObject.getJSONObject(al[0]).put(al[1], JSONObject().put(al[2], cur))
                    return jsonObject
                }
            }
            jsonObject
        } catch (e: Exception) {
            ErrorLogger.log(e)
            jsonObject
        }
    }
}
