/*
 * Reads the creative id and the markup of a Chartboost banner through reflection lookups set by
 * config. onAdViewReady finds the Ad object under the view, reads a configured string, and sets
 * creativeId and markup from it. A second lookup on that string's parent map may then replace
 * markup with decoded adm content. reset clears both, so the next view is read again.
 */
package p.haeg.adapter

import com.chartboost.sdk.ads.Ad
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

class ChartboostBannerData(private val config: ChartboostBannerConfig) : AdDataExtractor<Any>() {

    private var creativeId: String = ""
    private var markup: String? = null

    override fun getData(): Nothing? = null

    override fun getCreativeId(): String = creativeId

    override fun getMraidData(): String? {
        return markup
    }

    override fun onAdViewReady(adView: WeakReference<Any>) {
        // This runs only while creativeId is blank. reset() clears creativeId, so markup is
        // re-read after a reset.
        if (creativeId.isNotBlank() || !ClassChecker.isClassAvailable("com.chartboost.sdk.ads.Ad")) return
        // Nothing is set when no Ad object is found under the view.
        val adObj = ObjectFactory.findObjectOfClass(
            ReflectionId.CHARTBOOST_BANNER_DATA_OBJ,
            Ad::class.java,
            adView.get(),
            config.adObject.md
        ) ?: return
        val stringInfo = config.stringDetails
        StringValueFinder.find(
            ReflectionId.CHARTBOOST_BANNER_DATA,
            adObj,
            stringInfo.key,
            stringInfo.md
        )?.let {
            // A plain JSON string gives null markup here and sets creativeId from its crid; any
            // other string is kept as markup.
            markup = parseCreativeId(it.getObject())
            // Falls back to the JSON lookup only when no crid was found.
            if (creativeId.isBlank()) {
                creativeId = extractCreativeId(adObj) ?: ""
            }
            // The parent lookup uses rawCidRawData as its key, or post_video when that is null; a
            // null result is passed on and ignored.
            StringValueFinder.find(
                ReflectionId.CHARTBOOST_BANNER_DATA_PARENT,
                adObj,
                stringInfo.rawCidRawData ?: "post_video",
                stringInfo.md
            ).let { mapObj ->
                applyMarkupData(mapObj)
            }
        }
    }

    override fun release() {
        //nothing to do here
    }

    override fun reset() {
        creativeId = ""
        markup = null
    }

    /**
     * Reads the creative id; the raw data is returned only when it is not plain JSON.
     */
    private fun parseCreativeId(data: Any?): String? {
        val rawData = data as? String ?: return null
        try {
            val bannerDataObject = JSONObject(rawData)
            creativeId = bannerDataObject.optString("crid")
            return null
        } catch (e: JSONException) {
            // An empty reg pattern matches at position zero with an empty group, so the wrapped
            // text is {} and creativeId becomes empty.
            val matchResult =
                Regex(config.stringDetails.reg.orEmpty()).findAll(rawData).firstOrNull()
            matchResult?.groups?.firstOrNull()?.value?.let {
                try {
                    // Example: a match of "crid":"abc" becomes {"crid":"abc"}, so creativeId is
                    // abc.
                    val bannerDataObject = JSONObject("{$it}")
                    creativeId = bannerDataObject.optString("crid")
                } catch (e: JSONException) {
                    ErrorLogger.log(e)
                }
            }
        }
        return rawData
    }

    /**
     * Returns null when jsonDetails is null or the lookup finds nothing; any exception is logged
     * and also gives null.
     */
    private fun extractCreativeId(scanner: Ad) = try {
        config.jsonDetails?.let { jsonDetails ->
            (JsonObjectFinder.findJsonObject(
                ReflectionId.CHARTBOOST_BANNER_CRID,
                scanner,
                jsonDetails.me,
                jsonDetails.keys,
                jsonDetails.md
            ))?.optString(jsonDetails.value)
        }
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyMarkupData(adData: ReflectionResult<String?>?) {
        (adData?.getParent() as? Map<String, Any?>)?.let { mapOfValues ->
            try {
                // A missing or non-string adm throws; the exception is logged and the markup from
                // parseCreativeId stays.
                val admData = mapOfValues["{% adm %}"] as String
                // An encoding that is not a string is passed as null; a missing encoding entry is
                // decoded with an empty encoding.
                mapOfValues["{% encoding %}"]?.let { encoding ->
                    markup =
                        MarkupDecoder.decode(encoding as? String, admData)
                } ?: run {
                    markup = MarkupDecoder.decode("", admData)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
