/*
 * Extracts HTML markup and a creative id from an encoded string ad payload, using the AdMob
 * interstitial config for regex fallbacks. bindAdView decodes the string and reads
 * media.creativeId and the ad_html inside media.content. When the creative id is blank, it tries
 * each configured pattern against the debug_dialog text. searchCreativeId returns a cached id or
 * else searches another object through the config. The config is loaded at construction and again
 * on reload.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import org.json.JSONObject

class HtmlAdData(private val mediatorSdk: AdSdk) : AdDataExtractor<Any>() {

    override fun getHtml(): String? = html

    override fun getAdDataType(): AdDataType = AdDataType.MRAID

    override fun getContentType(): CreativeType2 = CreativeType2.HTML

    override fun getCreativeId(): String = creativeId

    override fun clearData() {
        html = null
    }

    override fun getData(): Any? {
        return null
    }


    private var html: String? = null
    private var creativeId = ""

    private var adConfig: AdMobInterstitialConfig? = null
    private var adViewString: String? = null

    init {
        loadAdConfig()
    }

    private fun loadAdConfig() {
        // The cast throws if the registry returns null or a different config type.
        adConfig = AdSdkRegistry.getInstance().getConfig(AdSdk.ADMOB, AdFormat.INTERSTITIAL) as AdMobInterstitialConfig
    }

    override fun bindAdView(adView: WeakReference<Any>) {
        html?.let {
            // A non-blank HTML that was already parsed makes rebinding a no-op until clearData
            // resets it.
            if (it.isNotBlank()) return
        }
        // Only string payloads are handled, and any other payload leaves the state unchanged.
        adViewString = adView.get() as? String
        adViewString ?: return
        JsonFieldReader.execute {
            val decoded = AppHelper.decode(adViewString)
            decoded?.let { parseMediaJson(it) }
        }
    }

    private fun parseMediaJson(decodedData: String) {
        val rootJsonObject = JSONObject(decodedData)
        val mediaObject = rootJsonObject.optJSONObject("media")
        // A missing creativeId field yields "", which triggers the debug_dialog fallback below.
        creativeId = JsonFieldReader.read(mediaObject, "creativeId") as String? ?: ""
        val contentJson = JsonFieldReader.read(mediaObject, "content") as String?
        contentJson?.let {
            val contentObject = JSONObject(it)
            html = JsonFieldReader.read(contentObject, "ad_html") as String?
            if (creativeId.isBlank()) {
                val debugDialog = JsonFieldReader.read(contentObject, "debug_dialog") as String?
                debugDialog?.let { debugDialogValue ->
                    adConfig?.detailsList?.let { detailsList ->
                        // Stop at the first pattern that yields a creative id
                        for (details in detailsList) {
                            // Each pattern overwrites creativeId, so it ends as "" when none of
                            // them match.
                            creativeId = extractValue(debugDialogValue, details.reg) ?: ""
                            if (creativeId.isNotBlank())
                                // This return leaves parseMediaJson entirely, not just the loop.
                                return
                        }
                    }
                }
            }
        }
    }

    override fun searchCreativeId(objectToSearchIn: Any?): String {
        if (creativeId.isNotBlank())
            return creativeId
        // This is reached only when no id is cached, and a found id is stored so that later calls
        // return it directly.
        val paramString = adConfig?.findMatchingValue(objectToSearchIn, mediatorSdk, AdFormat.INTERSTITIAL)
        paramString?.let {
            creativeId = extractValue(it, adConfig?.details?.reg) ?: ""
        }
        return creativeId
    }

    // Returns the part after "=" of the first match of reg in from
    private fun extractValue(from: String, reg: String?): String? {
        reg ?: return null
        val regex = Pattern.compile(reg)
        var getO = 0
        while (getO < 11) {
            if (regex.matcher(from).find()) {
                val regexMatcher = regex.matcher(from)
                if (regexMatcher.find()) {
                    val found = regexMatcher.group(0) ?: return null
                    // The second "="-separated piece is returned, so a match "cid=123" gives
                    // "123", and a match without "=" gives null.
                    val done = found.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                    return done.getOrNull(1)
                }
                return null
            }
            getO++
        }
        return null
    }

    override fun reload() {
        // Reload re-reads the config from the registry.
        loadAdConfig()
    }
}
