/*
 * Reads creative details for one ad from the string form of an ad object, which it parses as JSON.
 * parseAdView has two paths. A non-blank "adMarkup" string goes to parseDecodedMarkup. Otherwise
 * the decoded "adunit" field's first "ads" entry has its "ad_markup" object passed to parseMarkup,
 * which picks a native, video or MRAID branch. Each branch sets creativeType, dataType and either
 * data or vmUrl, and the getters report these fields. Parsing happens only while creativeId is
 * blank, so once an id is found, later parseAdView calls change nothing.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.URLDecoder

open class AdMarkupData(
    private val adFormat: AdFormat
) : AdDataExtractor<Any>() {
    /**
     * Stays empty until a parse finds an id. Because clear does not reset it, an instance that has
     * already found an id never parses again.
     */
    private var creativeId = ""
    private var creativeType = CreativeType2.UNKNOWN
    private var adViewText: String? = null
    private var data: JSONObject? = null
    private var vmUrl: String? = null
    private var adId: String? = null
    private var dataType: AdDataType = AdDataType.UNKNOWN
    override fun getDataType(): AdDataType {
        return dataType
    }
    /**
     * Only interstitial and rewarded formats read this back through getTemplateType.
     * parseDecodedMarkup switches those two to their _2 variants.
     */
    private var templateType = when (adFormat) {
        AdFormat.INTERSTITIAL -> AdLoadType.INTERSTITIAL_AD_JSON
        AdFormat.REWARDED -> AdLoadType.REWARDED_AD_JSON
        else -> AdLoadType.NATIVE_AD
    }

    override fun parseAdView(adView: WeakReference<Any>) {
        adViewText = adView.get().toString()
        if (creativeId.isBlank()) {
            try {
                // A string that is not a JSON object makes this throw, and the catch below ignores
                // it.
                val json = JSONObject(adViewText ?: return)
                var adMarkup = json.optString("adMarkup", null)
                if (adMarkup != null) {
                    // A blank markup string counts as missing, so parsing falls through to the
                    // "adunit" path.
                    adMarkup = adMarkup.takeIf { it.isNotBlank() }
                }
                if (adMarkup != null) {
                    parseDecodedMarkup(adMarkup)
                    return
                }
                // Only the first ad in the "ads" array is used. Any step that finds nothing ends
                // parsing and leaves every field unchanged.
                val adUnitRaw = ClassChecker.decode(json.optString("adunit"))
                if (adUnitRaw.isNullOrBlank()) return
                val adObj = JSONObject(adUnitRaw)
                val ads = adObj.optJSONArray("ads") ?: return
                if (ads.length() == 0) return
                val ad = ads.optJSONObject(0) ?: return
                ad.optJSONObject("ad_markup")?.let { parseMarkup(it) }
            } catch (e: Exception) {
                // malformed payloads are ignored
            }
        }
    }

    fun parseMarkup(adMarkup: JSONObject) {
        // With the "" fallbacks, a markup without "creative_id" leaves the id blank, so the next
        // parseAdView call tries again.
        this.creativeId = adMarkup.optString("creative_id", "")
        this.adId = adMarkup.optString("id", "")

        // Only the exact value "native" selects this branch.
        val isNative = adMarkup.optString("template_type", "") == "native"
        if (isNative) {
            creativeType = CreativeType2.NORMAL
            dataType = AdDataType.JSON
            parseNativeMarkup(adMarkup)
            return
        }

        // A non-blank "videoUrl" wins. Otherwise ORIGINAL_VIDEO_URL is read, and the cast throws
        // if that value is not a String.
        val videoUrl = adMarkup.optString("videoUrl")?.takeIf { it.isNotBlank() }
            ?: JsonFieldReader.read(adMarkup, "ORIGINAL_VIDEO_URL") as String?

        if (videoUrl != null && videoUrl.isNotBlank()) {
            creativeType = CreativeType2.VIDEO
            parseVideoMarkup(adMarkup, videoUrl)
            dataType = AdDataType.JSON
            return
        }

        // This is the fallback when the markup is neither native nor video. Only vmUrl is set
        // here, so data keeps any earlier value.
        creativeType = CreativeType2.NORMAL
        dataType = AdDataType.MRAID
        parseVmUrl(adMarkup)
    }

    override fun getCreativeType(): CreativeType2 = creativeType

    override fun getCreativeId(): String = creativeId

    /**
     * Banners report NATIVE_AD only when the parsed data is JSON. MRAID banners and unparsed ones
     * report null.
     */
    override fun getTemplateType(): AdLoadType? {
        return when (adFormat) {
            AdFormat.INTERSTITIAL, AdFormat.REWARDED -> {
                templateType
            }
            AdFormat.NATIVE -> {
                AdLoadType.NATIVE_AD
            }
            AdFormat.BANNER -> {
                if (dataType == AdDataType.JSON) AdLoadType.NATIVE_AD else null
            }
            else -> {
                null
            }
        }
    }

    override fun getAdId(): String? {
        return adId
    }

    override fun getVmUrl(): String? {
        return vmUrl
    }

    override fun getData(): JSONObject? = data

    override fun onRelease() {

    }

    /**
     * creativeId, adId, creativeType and dataType survive a clear.
     */
    override fun clear() {
        vmUrl = null
        data = null
        adViewText = null
    }

    fun parseDecodedMarkup(adMarkup: String) {
        try {
            // dataType and templateType are set before decoding, so they stay changed even if
            // decoding then fails. For example, INTERSTITIAL becomes INTERSTITIAL_AD_JSON_2.
            dataType = AdDataType.JSON
            templateType = when (adFormat) {
                AdFormat.INTERSTITIAL -> AdLoadType.INTERSTITIAL_AD_JSON_2
                AdFormat.REWARDED -> AdLoadType.REWARDED_AD_JSON_2
                else -> templateType
            }
            // URL-decoding turns, for example, "%7B%22a%22%3A1%7D" into {"a":1}, and '+' becomes a
            // space.
            val json = JSONObject(URLDecoder.decode(adMarkup, "utf-8"))
            // creativeId may come as a number or as a string
            try {
                // A numeric 12345 gives "12345". A string value makes the Int cast throw, so the
                // catch reads it as a String and logs the exception.
                creativeId = (JsonFieldReader.read(json, "creativeId") as Int?)?.toString() ?: ""
                if (creativeId.isBlank()) {
                    creativeId = JsonFieldReader.read(json, "creativeId") as String? ?: ""
                }
            } catch (ex: Exception) {
                creativeId = JsonFieldReader.read(json, "creativeId") as String? ?: ""
                ErrorLogger.log(ex)
            }
            data = json
            // The creative counts as video when any value in videoSource is a String ending in
            // ".mp4", in any case. For example, {"hd":"clip.MP4"} gives VIDEO, while a missing
            // videoSource gives NORMAL.
            val videoSource = JsonFieldReader.read(json, "videoSource") as JSONObject?
            val isVideo = videoSource?.keys()?.asSequence()?.any { key ->
                val valueStr = videoSource.opt(key)
                valueStr is String && valueStr.endsWith(".mp4", ignoreCase = true)
            } == true

            creativeType = if (isVideo) CreativeType2.VIDEO
            else CreativeType2.NORMAL

        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    fun parseVideoMarkup(adMarkup: JSONObject, videoUrl: String) {
        // The landing page comes from "landingPage", then from CTA_BUTTON_URL. If both are null,
        // org.json's put leaves the key out.
        val landingPage =
            JsonFieldReader.read(adMarkup, "landingPage") as String?
                ?: JsonFieldReader.read(adMarkup, "CTA_BUTTON_URL") as String?
        val iconUrl = adMarkup.optString("iconUrl").takeIf { it.isNotBlank() }
            ?: adMarkup.optString("icon")
        // Each tracker is copied as a string. A missing "trackingUrls" array gives an empty array.
        val trackingUrls = JSONArray().apply {
            (adMarkup.optJSONArray("trackingUrls"))?.let { trackingArray ->
                for (i in 0 until trackingArray.length()) {
                    put(trackingArray.optString(i))
                }
            }
        }
        val description = adMarkup.optString("description")
        data = JSONObject().apply {
            put("landingPage", landingPage)
            put("videoUrl", videoUrl)
            put("iconUrl", iconUrl)
            put("description", description)
            put("trackers", trackingUrls)
        }
    }

    fun parseNativeMarkup(adMarkup: JSONObject) {
        val templateSettings = adMarkup.optJSONObject("template_settings")
        val normal = templateSettings?.optJSONObject("normal_replacements")
        val appName = normal?.optString("APP_NAME", "") ?: ""
        val appDescription = normal?.optString("APP_DESCRIPTION", "") ?: ""
        val landing = normal?.optString("CTA_BUTTON_URL", "") ?: ""
        val cacheable = templateSettings?.optJSONObject("cacheable_replacements")
        // The image is chosen in this order: APP_ICON url, then MAIN_IMAGE url, then the markup's
        // vm_url.
        var icon = cacheable?.optJSONObject("APP_ICON")?.optString("url", "") ?: ""
        if (icon.isBlank()) {
            icon = cacheable?.optJSONObject("MAIN_IMAGE")?.optString("url", "") ?: icon
        }
        if (icon.isBlank()) {
            icon = adMarkup.optString("vm_url", "")
        }
        var landingPage = landing
        // The landing page falls back to the first "clickUrl" in tpat, then to the first
        // "download.ctaClick".
        if (landingPage.isBlank()) {
            adMarkup.optJSONObject("tpat")?.let { tpat ->
                landingPage = tpat.optJSONArray("clickUrl")?.takeIf { it.length() > 0 }?.optString(0, "") ?: landingPage
                if (landingPage.isBlank()) {
                    landingPage = tpat.optJSONArray("download.ctaClick")?.takeIf { it.length() > 0 }?.optString(0, "") ?: landingPage
                }
            }
        }
        data = JSONObject().apply {
            put("landingPage", landingPage)
            put("description", appDescription)
            put("title", appName)
            // image_link is added only when an image was found. The other three keys are always
            // written, possibly empty.
            if (icon.isNotBlank()) put("image_link", icon)
        }
    }

    fun parseVmUrl(adMarkup: JSONObject) {
        // A direct vm_url wins and needs no decoding.
        val vmUrlValue = adMarkup.optString("vm_url", "")
        if (vmUrlValue.isNotBlank()) {
            vmUrl = vmUrlValue
            return
        }
        // Otherwise the value comes from "adm", then "adMarkup". The "isCompressed" flag picks
        // decode or decodeRaw. When both fields are empty, vmUrl is left unchanged.
        val vmRaw = adMarkup.optString("adm").takeIf { it.isNotBlank() } ?: adMarkup.optString("adMarkup")
        if (vmRaw.isNullOrBlank()) return
        vmUrl = if (adMarkup.optBoolean("isCompressed", false)) {
            ClassChecker.decode(vmRaw)
        } else {
            ClassChecker.decodeRaw(vmRaw)
        }
    }
}
