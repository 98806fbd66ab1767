/*
 * Pulls a Pangle ad's response JSON out of the ad view object by reflection and derives from it
 * the parent aid, the media type and the load format. trackAdView is the entry point: it first
 * looks for a response string through dataRefId and parses it with parseResponse. If that yields
 * no JSON, it falls back to loadCreativeData, which rebuilds the JSON from creative fields and
 * URLs. Results stay in fields that the getters read, so the getters are only meaningful after
 * trackAdView has run.
 */
package p.haeg.adapter

import android.webkit.URLUtil
import android.webkit.WebView
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

class PangleAdResolver(
    val pangleConfig: BaseAdConfig,
    val dataRefId: ReflectionId,
    val alternativeDataRefId: ReflectionId,
    val adFormat: AdFormat
) : AdDataExtractor<Any>() {

    /**
     * Parsed ad data; once non-null, the reflective lookups in trackAdView are skipped unless
     * parentAid is still blank.
     */
    private var jsonData: JSONObject? = null
    private var parentAid: String = ""
    private var mediaType: CreativeType2 = CreativeType2.NORMAL
    /**
     * Starts as the plain JSON load type; applyImageMode and loadCreativeData may later switch it
     * to the VAST or JSON_2 variant.
     */
    private var formatClass: AdLoadType = if (adFormat == AdFormat.INTERSTITIAL) AdLoadType.INTERSTITIAL_AD_JSON else AdLoadType.REWARDED_AD_JSON


    override fun trackAdView(adView: WeakReference<Any>) {
        val adView = adView.get() ?: return
        // Searches only while the aid or the data is missing, and never on a WebView.
        if ((parentAid.isBlank() || jsonData == null) && adView !is WebView) {
            var data = ReflectionFinder.findString(
                dataRefId,
                adView,
                pangleConfig.getData().key,
                pangleConfig.getData().md
            )?.getObject() as String?
            if (data != null) {
                parseResponse(data)
            }
            // Falls back when no string was found, or when it failed to parse.
            if (jsonData == null) {
                loadCreativeData(adView)
            }
        }
    }

    /**
     * Clears only the JSON; parentAid, mediaType and formatClass keep their last values.
     */
    override fun reset() {
        jsonData = null
    }

    override fun getData(): JSONObject? = jsonData

    override fun getFormatClass(): AdLoadType {
        return formatClass
    }

    override fun getParentAid(): String {
        return parentAid
    }

    override fun getMediaType(): CreativeType2 {
        return mediaType
    }

    private fun parseResponse(data: String) {
        try {
            // jsonData is set before the array lookup, so a payload without the expected array
            // still counts as found and stops the fallback.
            jsonData = JSONObject(data)
            var dataObj = jsonData!!.optJSONArray(pangleConfig.getData().key)?.optJSONObject(0)
            if (dataObj == null) {
                return
            }
            applyImageMode(dataObj)
            applyTargetUrl(dataObj)
            val session_params = dataObj.optJSONObject("session_params")
            // Prefers a non-empty session_params.parent_aid, otherwise uses the creative-id field;
            // optString yields "" when that field is absent.
            parentAid =
                (session_params?.optString("parent_aid")?.takeIf { it.isNotEmpty() }
                    ?: dataObj.optString(pangleConfig.getCreativeId().key)) ?: ""

        } catch (ignored: JSONException) {
        }
    }

    private fun applyImageMode(dataObj: JSONObject) {
        val imageMode = dataObj.optInt("image_mode")
        // optInt gives 0 when image_mode is missing; an accepted mode marks the ad as video and
        // switches to the VAST load types.
        if (TtActivityRegistry.isValidImageMode(imageMode)) {
            mediaType = CreativeType2.VIDEO
            formatClass =
                if (adFormat == AdFormat.INTERSTITIAL) AdLoadType.INTERSTITIAL_VAST else AdLoadType.REWARDED_AD_VAST
        }
    }

    @Throws(JSONException::class)
    private fun applyTargetUrl(dataObj: JSONObject) {
        val targetUrl = dataObj.optString("target_url")
        // An existing non-blank target_url is left untouched.
        if (!targetUrl.isNullOrBlank()) {
            return
        }
        val app = dataObj.optJSONObject("app")
        if (app != null) {
            // optString returns "" rather than null for a missing key, so target_url is written
            // whenever an app object exists.
            val downloadUrl = app.optString("download_url")
            if (downloadUrl != null) {
                dataObj.put("target_url", downloadUrl)
            }
        }
    }

    private fun loadCreativeData(view: Any) {
        this.formatClass =
            if (adFormat == AdFormat.INTERSTITIAL) AdLoadType.INTERSTITIAL_AD_JSON_2 else AdLoadType.REWARDED_AD_JSON_2
        val configDetails = pangleConfig.getDataTarget()
        val dataObjs = ReflectionFinder.getStringOrEmpty(
            view,
            configDetails.key,
            configDetails.md
        )
        // When several found strings are not URLs, the last one parsed replaces the earlier ones.
        dataObjs.forEach { dataObj ->
            val data = dataObj.getObject() as String?
            if (data != null && !URLUtil.isValidUrl(data)) {
                jsonData = JSONObject(data)
            }
        }
        this.jsonData?.let { jsonObj ->
            applyTargetUrl(jsonObj)
            val temp = ReflectionFinder.findString(
                ReflectionId.PANGLE_JSON_FULL_SCREEN_CREATIVE_ID,
                view,
                pangleConfig.getCreativeId().reg,
                pangleConfig.getCreativeId().md
            )?.getObject() as String?
            var creativePath = ""
            if (temp != null) {
                try {
                    val creativeId = JSONObject(temp)
                    // getString throws when the key is missing; the catch then leaves parentAid
                    // and creativePath unchanged.
                    this.parentAid = creativeId.getString(pangleConfig.getCreativeId().reg)
                    jsonData?.put(pangleConfig.getCreativeId().reg, this.parentAid)
                    creativePath = creativeId.optString(configDetails.reg)
                } catch (ignored: Exception) {
                }
            }

            // urls ending with this suffix are treated as video urls
            val rawCidRawData = configDetails.rawCidRawData ?: ".mp4"
            var urlPath = ReflectionFinder.findString(
                alternativeDataRefId,
                view,
                rawCidRawData,
                configDetails.md
            )
            // URLs are collected from the object that holds the suffix-matched string, not from
            // the view itself.
            val urls = AdUrlFinder.getUrlsOrEmpty(
                urlPath?.parent,
                configDetails.ml
            )
            urls.forEach { url ->
                val isCreative = creativePath.isNotEmpty() && url.contains(creativePath, false)
                val isVideo = url.endsWith(rawCidRawData, false)
                // A later URL of the same kind overwrites the value an earlier one stored.
                if (isVideo && !isCreative) {
                    jsonData?.put("video_url", url)
                    mediaType = CreativeType2.VIDEO
                } else if (!isVideo && !isCreative) {
                    jsonData?.put("image_url", url)
                }
            }
        }
    }

    override fun clear() {
    }
}
