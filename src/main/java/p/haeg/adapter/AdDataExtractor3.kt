package p.haeg.adapter

import org.json.JSONObject

/** Gives a native ad's JSON, from the data its extractor read. */
interface AdDataExtractor3 {
    fun extractJson(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject?

    fun createEmptyJson(nativeAd: Any): JSONObject
}
