package p.haeg.adapter

import org.json.JSONObject

/**
 * Gives a native ad's JSON: from the data its extractor read (extractJson, extractFromLoadedData,
 * getExtractedJson, extractFromExtractor) or from the native ad itself (createEmptyJson, toJson,
 * extractFromData, buildJson, extractFromNativeAd; an empty object when the ad gives none). The
 * implementations name the steps differently; a call under the first name reaches the override.
 */
interface AdDataExtractor3 {
    fun extractJson(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject? = extractFromLoadedData(nativeAd, extractor)

    fun extractFromLoadedData(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject? = getExtractedJson(nativeAd, extractor)

    fun getExtractedJson(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject? = extractFromExtractor(nativeAd, extractor)

    fun extractFromExtractor(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject? = null

    fun createEmptyJson(nativeAd: Any): JSONObject = toJson(nativeAd)

    fun toJson(nativeAd: Any): JSONObject = extractFromData(nativeAd)

    fun extractFromData(nativeAd: Any): JSONObject = buildJson(nativeAd) ?: JSONObject()

    fun buildJson(nativeAd: Any): JSONObject? = extractFromNativeAd(nativeAd)

    fun extractFromNativeAd(nativeAd: Any): JSONObject? = null

    /** The extractor to use when this one gives nothing; none by default. */
    fun createFallbackExtractor(): AdDataExtractor3? = null
}
