/*
 * Turns a Vungle native ad into a JSON object holding its body, title, call-to-action, star rating
 * and sponsored text. getExtractedJson instead returns any JSONObject already held by a given
 * extractor.
 */
package p.haeg.adapter

import com.vungle.ads.NativeAd

import org.json.JSONException
import org.json.JSONObject

class VungleNativeJsonExtractor : AdDataExtractor3 {

    @Throws(JSONException::class)
    override fun buildJson(nativeAd: Any): JSONObject? {
        if (!ClassChecker.isClassAvailable("com.vungle.ads.NativeAd")) return null

        val jsonObject = JSONObject()
        // An object that is not a NativeAd yields an empty JSON object, unlike the null returned
        // when the Vungle class is absent.
        if (nativeAd !is NativeAd) return jsonObject

        nativeAd.let {
            jsonObject.put("description", it.getAdBodyText())
            jsonObject.put("title", it.getAdTitle())
            jsonObject.put("action_text", it.getAdCallToActionText())
            jsonObject.put("ad_start_rating", it.getAdStarRating())
            jsonObject.put("sponsored_text", it.getAdSponsoredText())
        }

        return jsonObject
    }

    override fun getExtractedJson(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject? {
        return extractor?.data as? JSONObject
    }
}
