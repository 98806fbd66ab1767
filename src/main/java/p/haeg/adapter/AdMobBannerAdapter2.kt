/*
 * Gets creative data from an AdMob banner view through reflection in two ways. A JSON payload,
 * when found, switches the type to JSON and has its content URL parsed for a creative ID.
 * Otherwise the banner text is read from a nested JSON. The config comes from the registry at
 * construction and again on reloadConfig. After data or banner text is captured, loadAd does
 * nothing until reset clears the state.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

class AdMobBannerAdapter2(
    private val mediatorSdk: AdSdk
) : AdDataExtractor<Any>() {

    private var adMobConfig: AdMobConfig? = null
    private var value: String? = null
    private var data: JSONObject? = null
    private val loading = AtomicBoolean(false)
    private var adDataType = AdDataType.MRAID
    private var parsedValue: String = ""

    init {
        loadConfig()
    }

    override fun loadAd(adView: WeakReference<Any>) {

        adView.get() ?: return
        // Once either the JSON data or the banner text is captured, later loads return here until
        // reset clears both.
        if (data != null || value != null) {
            return
        }
        adMobConfig?.getJsonDataDetails()?.let {
            ReflectionUtil.extractJson(
                ReflectionId.ADMOB_BANNER_DATA_JSON,
                adView.get(),
                it.me,
                it.keys,
                it.md
            )
        }?.let {
            // A successful JSON extraction switches the type to JSON, so the MRAID banner-text
            // path below is skipped for this and later loads until reset.
            adDataType = AdDataType.JSON
            data = it
            extractPayload(adView.get())
        }
        if (adDataType == AdDataType.MRAID) {
            extractFromBannerJson(adView.get())
        }
    }

    // Takes the part after '=' in the first match of the configured pattern
    private fun extractValue(adMobBannerContentUrl: String): String? {
        // For a match such as "cid=abc" the split gives [cid, abc] and index 1, "abc", is
        // returned. A match with no '=' or a config with no pattern yields null.
        val separator = adMobConfig?.getCidRegexDetails()?.let { separator ->
            (separator.reg ?: return null).toRegex()
                .find(adMobBannerContentUrl)?.groupValues?.get(0)?.split("=")
                ?.dropLastWhile { it.isEmpty() }?.getOrNull(1)
        }
        return separator
    }

    private fun extractPayload(objectToSearchIn: Any?) {
        // Skips the lookup once an ID has been parsed. An empty result leaves parsedValue empty,
        // so a later call tries again.
        if (parsedValue.isNotEmpty()) return

        adMobConfig?.getContentUrl(objectToSearchIn, mediatorSdk, AdFormat.BANNER)?.let {
            parsedValue = extractValue(it).orEmpty()
        }
    }

    private fun extractFromBannerJson(adData: Any?) {
        // The flag stops a nested call from starting a second extraction while one runs. It is
        // cleared at the end and by reset.
        if (loading.get()) return
        loading.set(true)
        adMobConfig?.getBannerJsonDetails()?.let {
            adData ?: return@let
            // The second reflection id is tried only when the first yields null. Both calls use
            // the same config details and resolved md.
            val nestedJsonPayload = ReflectionUtil.extractJson(
                ReflectionId.ADMOB_BANNER_JSON,
                adData,
                it.me,
                it.keys,
                it.getActualMd(mediatorSdk, AdFormat.BANNER)
            ) ?: ReflectionUtil.extractJson(
                ReflectionId.ADMOB_BANNER_JSON_2,
                adData,
                it.me,
                it.keys,
                it.getActualMd(mediatorSdk, AdFormat.BANNER)
            )
            // An empty string from optString becomes null, so value stays null and a later load
            // can retry the banner-text path.
            value = nestedJsonPayload?.optString(it.value)?.takeIf { it.isNotEmpty() }
        }
        loading.set(false)
    }

    override fun getCreativeId(): String {
        return parsedValue
    }

    override fun getFormat(): AdLoadType = AdLoadType.NATIVE_BANNER_AD

    override fun getBannerText(): String? = value

    override fun reset() {
        value = null
        loading.set(false)
        adDataType = AdDataType.MRAID
        data = null
        parsedValue = ""
    }

    override fun getData(): JSONObject? = data

    /**
     * The cast is non-nullable, so a null or non-AdMobConfig result from the registry throws
     * ClassCastException here, including during init.
     */
    private fun loadConfig() {
        adMobConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.ADMOB, AdFormat.BANNER
        ) as AdMobConfig
    }

    override fun reloadConfig() {
        loadConfig()
    }

}
