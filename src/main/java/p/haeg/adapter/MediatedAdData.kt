/*
 * Pulls creative details out of a myTarget ad object by reflection and exposes them either as
 * MRAID markup or as a JSON description. setAdView finds the wrapper object through the config's
 * reference key, then parseType sets the data type and parseId stores the id and either reads the
 * HTML source or calls buildJsonData. buildJsonData fills the text fields, parseVideo adds a video
 * URL or falls back to images, and resolveAdKind picks the load type from the ad format and
 * whether a video URL was found.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.common.BaseAd
import com.my.target.common.models.ImageData
import com.my.target.common.models.VideoData
import org.json.JSONObject
import java.lang.ref.WeakReference

class MediatedAdData(val adFormat: AdFormat, val config: MyTargetNativeConfig?) :
    AdDataExtractor<Any>() {
    var videoUrl: String? = null
    var mraidSource: String? = null
    private var dataType: AdDataType = AdDataType.UNKNOWN
    override fun getDataType(): AdDataType = dataType
    private var adId: String = ""
    private var data: JSONObject? = null
    var adKind: AdLoadType = AdLoadType.NATIVE_AD
    private var renderType: CreativeType2 = CreativeType2.NORMAL
    override fun getData(): Any? = data
    override fun getTag(): String = adId
    override val trackingType: AdLoadType get() = adKind
    override val priority: CreativeType2 get() = renderType

    override fun setAdView(adView: WeakReference<Any>) {
        // The blank-id guard stops an ad whose id was read from being parsed again, while a
        // wrapper with no id field leaves adId empty and allows another attempt; the class check
        // keeps BaseAd from being touched when the myTarget library is absent.
        if (adId.isBlank() && ClassChecker.isClassAvailable("com.my.target.common.BaseAd")) {
            // Banners pass the held object as it is, but every other format must be a BaseAd or
            // nothing is parsed.
            val adObject: Any? = when(adFormat) {
                AdFormat.BANNER -> adView.get()
                else -> adView.get() as? BaseAd
            }
            adObject?.let {
                config?.getRefDetails()?.let {
                    ObjectFactory.findByKey(it.key, adObject, it.md)
                }?.let { wrapper ->
                    parseType(wrapper)
                    // parseType has to run first because parseId branches on the dataType it sets.
                    parseId(wrapper)
                }
            }
        }
    }

    override fun onDestroy() {}

    /**
     * there are times that the generic image url field is not in the obj (same as icon maybe?)
     * the data in the obj looks like the first element belongs to image
     */
    fun putImageUrls(wrapper: Any) {
        // Both flags are false when data is null (MRAID ads, or before buildJsonData), and the
        // puts below then do nothing.
        val hasIcon = data?.has("icon") ?: false
        val hasImage = data?.has("image") ?: false
        if (!hasIcon && !hasImage) {
            getFirstImageUrl(wrapper, "portraitImages")?.let {
                // put returns the JSONObject, so the early return happens only when data exists,
                // and a portrait image then wins over a landscape one.
                data?.put("image", it)?.let { return }
            }
            getFirstImageUrl(wrapper, "landscapeImages")?.let {
                data?.put("image", it)
            }
        }
    }

    fun parseType(wrapper: Any) {
        val type = ReflectionUtils.getFieldFromHierarchy(wrapper, "type", 2, String::class.java)
        // A missing type leaves dataType unchanged; while it is still UNKNOWN, parseId takes the
        // JSON branch.
        type?.let {
            // The match ignores case, so "HTML" also counts as MRAID and sets the HTML render
            // type.
            dataType = if (type.equals("html", ignoreCase = true)) {
                renderType = CreativeType2.HTML
                AdDataType.MRAID
            } else {
                AdDataType.JSON
            }
        }
    }

    fun parseId(wrapper: Any) {
        // A missing id is stored as an empty string, which keeps setAdView's guard open.
        adId = ReflectionUtils.getFieldFromHierarchy(wrapper, "id", 2, String::class.java) ?: ""
        if (dataType == AdDataType.MRAID) {
            mraidSource = ReflectionUtils.getFieldFromHierarchy(wrapper, "source", 2, String::class.java)
        } else {
            buildJsonData(wrapper)
        }
    }

    fun parseImages(wrapper: Any) {
        val icon = getImageUrl(wrapper, "icon")
        val image = getImageUrl(wrapper, "image")
        data?.let {
            icon?.let { data?.put("icon", it) }
            image?.let { data?.put("image", it) }
        }
        // The list fallback only fills "image" when neither icon nor image ended up in data.
        putImageUrls(wrapper)
    }

    fun buildJsonData(wrapper: Any) {
        val landingPageUrl = ReflectionUtils.getFieldFromHierarchy(wrapper, "trackingLink", 2, String::class.java)
        val description = ReflectionUtils.getFieldFromHierarchy(wrapper, "description", 2, String::class.java)
        val title = ReflectionUtils.getFieldFromHierarchy(wrapper, "title", 2, String::class.java)
        // data is replaced on every call; org.json's put with a null value removes the key, so
        // missing fields are absent instead of null.
        data = JSONObject().apply {
            put("landing_page", landingPageUrl)
            put("description", description)
            put("title", title)
        }
        // resolveAdKind reads videoUrl, so it has to run after parseVideo.
        parseVideo(wrapper)
        resolveAdKind()
    }

    fun parseVideo(wrapper: Any) {
        // If either model class is missing, neither video nor images are parsed.
        if (ClassChecker.isClassAvailable("com.my.target.common.models.VideoData") &&
            ClassChecker.isClassAvailable("com.my.target.common.models.ImageData")
        ) {
            ObjectFactory.findByKey("videoBanner", wrapper, 1)?.let { banner ->
                videoUrl = ObjectFactory.findObject(
                    ReflectionId.MYTARGET_VIDEO_DATA_OBJECT,
                    VideoData::class.java,
                    banner,
                    config?.getRefDetails()?.ml
                )?.url
                data?.put("video", videoUrl)
                // The render type becomes VIDEO whenever a videoBanner exists, even if no URL was
                // found in it.
                renderType = CreativeType2.VIDEO
            } ?: parseImages(wrapper)
        }
    }

    fun getImageUrl(wrapper: Any, fieldName: String): String? {
        // Blank URLs become null so that callers skip them.
        return ReflectionUtils.getFieldFromHierarchy(wrapper, fieldName, 2, ImageData::class.java)?.url?.takeIf { url ->
            url.isNotBlank()
        }
    }

    fun getFirstImageUrl(wrapper: Any, fieldName: String): String? {
        // Only the first list element is used; an empty list or a non-ImageData element gives
        // null.
        return (ReflectionUtils.getFieldFromHierarchy(
            wrapper,
            fieldName,
            0,
            ArrayList::class.java
        )?.getOrNull(0) as? ImageData)?.url?.takeIf { url ->
            url.isNotBlank()
        }
    }

    /**
     * adId is kept, so setAdView does not parse the ad again after clear.
     */
    override fun clear() {
        data = null
        mraidSource = null
    }

    fun resolveAdKind() {
        // For example, INTERSTITIAL with a video gives INTERSTITIAL_VAST, REWARDED without one
        // gives REWARDED_AD_JSON_2, and BANNER falls to NATIVE_AD; MRAID ads never reach here and
        // keep the default.
        adKind = when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                if (hasVideoUrl()) {
                    AdLoadType.INTERSTITIAL_VAST
                } else {
                    AdLoadType.INTERSTITIAL_AD_JSON
                }
            }
            AdFormat.REWARDED -> {
                if (hasVideoUrl()) {
                    AdLoadType.REWARDED_AD_JSON
                } else {
                    AdLoadType.REWARDED_AD_JSON_2
                }
            }
            AdFormat.NATIVE -> {
                if (hasVideoUrl()) {
                    AdLoadType.UNIFIED_NATIVE_AD_WITH_VIDEO
                } else {
                    AdLoadType.NATIVE_AD
                }
            }
            else -> AdLoadType.NATIVE_AD
        }
    }

    override fun getMraidData(): String? {
        return mraidSource
    }

    fun isJsonType(): Boolean {
        return dataType == AdDataType.JSON
    }

    fun hasVideoUrl(): Boolean {
        return !videoUrl.isNullOrBlank()
    }
}
