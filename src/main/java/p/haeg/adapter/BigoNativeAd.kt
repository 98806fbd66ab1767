/*
 * Pulls data out of a Bigo NativeAd for the ad-quality engine. setAdView records the creative type
 * and creative id, starts a JSON object with the title and description, and then calls
 * attachExtras. attachExtras uses VAST when a non-blank string is found under the configured key,
 * and reads the media file and click-through from that XML. Otherwise it searches the ad's inner
 * objects for an image URL and a landing URL. The NativeAdConfig from the registry supplies the
 * keys and depths for every search. release drops the view and the data; reload fetches the config
 * again.
 */
package p.haeg.adapter

import android.util.Xml
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import sg.bigo.ads.api.NativeAd
import java.io.StringReader
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class BigoNativeAd : AdDataExtractor<Any>() {


    private var creativeId: String? = null

    private var creativeType: CreativeType = CreativeType.UNKNOWN

    private var dataType: AdDataType = AdDataType.UNKNOWN

    private var data : JSONObject? = null

    private var adViewRef: WeakReference<Any>? = null

    private var config: NativeAdConfig? = null

    init {
        // config stays null if the registry returns no NativeAdConfig for Bigo native; reload()
        // fetches the config again.
        loadConfig()
    }

    override fun setAdView(adView: WeakReference<Any>) {
        this.adViewRef = adView
        // If the reference is cleared or holds something other than a NativeAd, the reference is
        // still stored, but the other fields keep their earlier values.
        val bigoAd = adView.get() as? NativeAd ?: return
        resolveCreativeType(bigoAd)
        creativeId = bigoAd.creativeId
        data = JSONObject().apply {
            put("title", bigoAd.title)
            put("description", bigoAd.description)
        }

        attachExtras(bigoAd)

    }

    private fun attachExtras(ad: NativeAd) {
        val dataObj = data ?: return
        // With no config, both the key and md are passed as null.
        val xmlObj = AdStringFinder.findString(ad, config?.vastData?.key, config?.vastData?.md)?.value
        // Either branch always sets a definite type, so dataType no longer reads UNKNOWN once this
        // has run.
        dataType = if (xmlObj != null && xmlObj.isNotBlank()) AdDataType.VAST else AdDataType.JSON

        when(dataType) {
            AdDataType.VAST -> {
                // The VAST XML holds the video file and the click-through URL
                val startMs = System.currentTimeMillis()
                // A parse error is logged and adds neither key, but the timing line still prints.
                try {
                val parser = Xml.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(xmlObj?.let { StringReader(it) })

                var videoLink: String? = null
                var landingPageUrl: String? = null
                var eventType = parser.eventType
                // At each MediaFile or ClickThrough start tag, the parser moves one event forward
                // and reads the trimmed text. If there are several such tags, the last one wins.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        when (parser.name) {
                            "MediaFile" -> {
                                parser.next()
                                videoLink = parser.text?.trim()
                            }

                            "ClickThrough" -> {
                                parser.next()
                                landingPageUrl = parser.text?.trim()
                            }
                        }
                    }
                    eventType = parser.next()
                }
                // org.json's put with a null value removes the key, so a tag that is missing
                // leaves no entry at all.
                dataObj.put("video_link", videoLink)
                dataObj.put("landing_url", landingPageUrl)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }

                println("Bigo time took: ${System.currentTimeMillis() - startMs}ms")
            }

            AdDataType.JSON -> {
                val imageUrl = findImageUrl(ad)
                if (imageUrl != null) {
                    dataObj.put("image_url", imageUrl)
                }

                val landingUrl = findLandingUrl(ad)
                if (landingUrl != null) {
                    dataObj.put("landing_url", landingUrl)
                }
            }

            else -> return
        }
    }

    /**
     * Tries the description, then the call-to-action, then a cached lookup keyed by the
     * description, and returns the first URL found.
     */
    private fun findLandingUrl(ad: NativeAd) = findUrlForKey(ad.description, ad, config)
        ?: findUrlForKey(ad.callToAction, ad, config)
        ?: findDescriptionUrl(ad, config)

    private fun findDescriptionUrl(ad: NativeAd, config: NativeAdConfig?): String? {
        // The depth falls back to 1 when there is no config or no landing page data.
        val bridge = AdStringFinder.findStringCached(
            ReflectionId.BIGO_NATIVE_LANDING_PAGE_OBJ,
            ad,
            ad.description,
            config?.getLandingPageData()?.md ?: 1
        )
        return findUrlFromMap(bridge?.`object`)
    }

    private fun findUrlForKey(key: String?, ad: NativeAd, config: NativeAdConfig?): String? {
        // Picks the config entry by which ad text the key equals. The call-to-action is checked
        // first, so when the description and call-to-action hold the same string, the
        // call-to-action entry is used.
        val typed = when (key) {
            ad.callToAction -> config?.getLandingPageByCallToAction()
            ad.description -> config?.getLandingPageByDescription()
            ad.title -> null
            else -> null
        }
        // Falls back to the alternative landing page, then to an empty details object.
        val lp = typed ?: config?.getAlternativeLandingPage() ?: RefGenericConfigAdNetworksDetails()
        val bridge = AdStringFinder.findString(ad, key, lp.md) ?: return null
        val parent = bridge.`object` ?: return null
        // If no LinkedHashMap is found at lp.jsonMD, this retries with the alternative page's
        // jsonMD, or with 4 when that is missing.
        val typedMap = fetchMediaObject(lp.jsonMD, parent)
            ?: fetchMediaObject(config?.getAlternativeLandingPage()?.jsonMD ?: 4, parent)
        return findUrlFromMap(typedMap)
    }

    /**
     * Example: with config.data.ml set to 3, the chosen array is one whose first element's class
     * declares exactly 3 fields. When config.data is null, no array matches and the result is
     * null.
     */
    private fun findImageUrl(ad: NativeAd): String? {
        // Takes the first non-string array whose first element has the configured number of fields
        val list = ObjectFactory.getObjectsOrEmpty(
            Array<Any>::class.java,
            ad,
            config?.data?.md ?: 2
        )
            .firstOrNull { mapList ->
                mapList.isNotEmpty() && !mapList.isArrayOf<String>() && config?.data != null && mapList[0]!!::class.java.declaredFields.size == config?.data?.ml
            }
            ?.get(0)
            ?.let { AdUrlFinder.getUrlsOrEmpty(it, 0).firstOrNull() }

        if (list != null) {
            return list
        }
        return null
    }

    private fun fetchMediaObject(md: Int?, parent: Any?): Any? =
        ObjectFactory.findResult(
            ReflectionId.UNCACHEABLE,
            LinkedHashMap::class.java,
            parent,
            md
        )?.`object`

    private fun resolveCreativeType(ad: NativeAd) {
        // If reading the type throws, the previous value stays, which starts as UNKNOWN.
        try {
            creativeType =
                if (ad.creativeType == NativeAd.CreativeType.VIDEO) {
                    CreativeType.VIDEO
                } else {
                    CreativeType.NORMAL
                }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun getAdType(): CreativeType = creativeType

    /**
     * Returns an empty string until a NativeAd has been set.
     */
    override fun getCreativeId(): String = creativeId ?: ""

    /**
     * Only VAST maps to NATIVE_VAST; JSON and UNKNOWN both map to NATIVE_AD.
     */
    override fun getNativeFormat(): AdLoadType = when (dataType) {
        AdDataType.VAST -> AdLoadType.NATIVE_VAST
        else -> AdLoadType.NATIVE_AD
    }

    /**
     * creativeId, creativeType, dataType and config are kept, so the getters still return the last
     * values after release.
     */
    override fun release() {
        adViewRef?.clear()
        adViewRef = null
        data = null
    }

    override fun getData(): JSONObject? = data

    override fun reload() {
        loadConfig()
    }

    private fun loadConfig() {
        // Replaces any earlier config, and can replace it with null.
        this.config = AdSdkRegistry.getInstance().getConfig(
            AdSdk.BIGO_ADS,
            AdFormat.NATIVE
        ) as? NativeAdConfig
    }

    private fun findUrlFromMap(parentObj: Any?): String? {
        // Returns the first URL found in the object at depth 0, or null.
        parentObj ?: return null
        return AdUrlFinder.getUrlsOrEmpty(parentObj, 0).firstOrNull()
    }
}
