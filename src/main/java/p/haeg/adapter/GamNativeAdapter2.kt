/*
 * Extracts a GAM native ad's JSON by reflection, guided by the GAM native config taken from the
 * registry. collectData works only while jsonData is null. It reloads a missing config, pulls the
 * JSON from the ad view, classifies it as video or normal, picks an image html and searches the
 * view for a creative string that a config regex reduces to an id. The getters return what that
 * pass stored, and onConfigChanged reloads the config for the next pass.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

class GamNativeAdapter2(
    private val mediationSdk: AdSdk,
    private val adFormat: AdFormat,
    private val admobGamNativeAdReflectionIds: AdmobGamNativeReflectionIds,
) : AdDataExtractor<Any>() {

    /**
     * Null when the registry holds no GamNativeConfig, and clear also drops it. collectData
     * reloads it in either case.
     */
    private var nativeConfig: GamNativeConfig? = null
    private var jsonData: JSONObject? = null
    private var creativeText: String? = null
    private var imageHtml: String? = null
    /**
     * clear does not reset this, so a VIDEO result stays until checkVideoType sees new JSON.
     */
    private var nativeAdType: CreativeType2 = CreativeType2.UNKNOWN

    init {
        loadNativeConfig()
    }


    override fun getCreativeId(): String {
        return creativeText ?: ""
    }

    override fun getAdLoadType(): AdLoadType {
        // VIDEO only when the JSON had a "video" object with a "vast_xml" key. NORMAL and UNKNOWN
        // both map to the plain unified native type.
        return when (nativeAdType) {
            CreativeType2.VIDEO -> AdLoadType.UNIFIED_NATIVE_AD_WITH_VIDEO
            else -> AdLoadType.UNIFIED_NATIVE_AD
        }
    }

    override fun getAdHtml(): String? {
        return imageHtml
    }

    override fun clear() {
        jsonData = null
        imageHtml = null
        creativeText = null
        nativeConfig = null
    }

    private fun checkVideoType(): JSONObject? {
        return JsonFieldReader.read {
            jsonData?.let { data ->
                val videoData = if (data.has("video")) data.optJSONObject("video") else null
                // When jsonData is null, nativeAdType is left unchanged. For example,
                // {"video":{"vast_xml":"..."}} gives VIDEO, while {"video":{}} or no "video" key
                // gives NORMAL.
                nativeAdType = if (videoData != null && videoData.has("vast_xml")) {
                    CreativeType2.VIDEO
                } else {
                    CreativeType2.NORMAL
                }
            }
            jsonData
        }
    }

    // Takes the html of "image" first and falls back to the first non-blank html in "images".
    private fun loadImageHtml(): String? {
        return JsonFieldReader.read {
            jsonData?.optJSONObject("image")?.let { imageData ->
                if (imageData.has("html")) imageHtml = imageData.optString("html")
                if (!imageHtml.isNullOrBlank()) {
                    return@read imageHtml
                }
            }
            jsonData?.optJSONArray("images")?.let { imagesArray ->
                for (i in 0 until imagesArray.length()) {
                    val imageEntry = imagesArray.optJSONObject(i)
                    // For images [{"html":" "},{"html":"<img>"}], the blank first html is stored
                    // and then replaced by the second, where the loop stops. If every html is
                    // blank, the last one found is returned.
                    if (imageEntry != null && imageEntry.has("html")) {
                        imageHtml = imageEntry.optString("html")
                        if (!imageHtml.isNullOrBlank()) {
                            break
                        }
                    }
                }
                return@read imageHtml
            }
            // Reached when "image" gave no non-blank html and there is no "images" array.
            // imageHtml may still hold the blank value read from "image".
            null
        }
    }

    override fun getData(): JSONObject? {
        return jsonData
    }

    private fun loadNativeConfig() {
        nativeConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.GAM, AdFormat.NATIVE
        ) as? GamNativeConfig
    }

    // Returns the part after "=" of the first match of the configured pattern.
    private fun extractValue(creativeString: String): String? {
        nativeConfig?.getStringDetails()?.let {
            // A null reg makes the method return null. groupValues[0] is the whole match.
            val match = Regex(it.reg ?: return null).find(creativeString)?.groupValues?.get(0)
            if (match != null) {
                // A match "crid=123" splits into ["crid","123"] and gives "123". "a=b=c" gives
                // "b". For "crid=", trailing empty parts are dropped, leaving ["crid"] and a null
                // result.
                return match.split("=").dropLastWhile { part -> part.isEmpty() }.getOrNull(1)
            }
        }
        return null
    }

    override fun collectData(adView: WeakReference<Any>) {
        // Only a successful extraction is kept. A null result leaves jsonData null, so the next
        // call tries again.
        if (jsonData != null) return
        if (nativeConfig == null) loadNativeConfig()

        // With no config, this value and the extraction below are both null.
        val actualMd = nativeConfig?.getJsonDetails()?.getActualMd(
            mediationSdk,
            adFormat
        )

        val extractedData = nativeConfig?.let {
            ReflectionUtil.extractJson(
                admobGamNativeAdReflectionIds.ids,
                adView.get(),
                it.getJsonDetails().getMe(),
                it.getJsonDetails().keys,
                actualMd
            )
        }
        jsonData = extractedData

        // Both helpers read jsonData, so it must be assigned before they run.
        checkVideoType()
        loadImageHtml()
        // The view is searched even when no JSON was extracted.
        loadCreativeText(adView.get())
    }

    private fun loadCreativeText(objectToSearchIn: Any?) {
        // An empty id from a failed match does not block a later search, but a non-empty id is
        // kept until clear.
        if (!creativeText.isNullOrEmpty()) return

        nativeConfig?.searchText(
            objectToSearchIn,
            mediationSdk,
            AdFormat.BANNER
        )?.let { creativeString ->
            val value = extractValue(creativeString)
            // A found string with no usable match stores an empty id. No found string leaves
            // creativeText as it was.
            creativeText = value ?: ""
        }
    }

    override fun getAdDataType(): AdDataType {
        return AdDataType.JSON
    }

    /**
     * Ignores adView and returns the html picked during collectData.
     */
    override fun findAdHtml(adView: Any?): String? {
        return imageHtml
    }

    override fun onConfigChanged() {
        loadNativeConfig()
    }
}
