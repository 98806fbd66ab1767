/*
 * Keeps a downloaded wrapper script and fills its configuration placeholder before use. The script
 * text comes from the in-memory stream, or from stored preferences when the stream is empty and
 * the exist flag is set. applyConfig then builds a JSON object from the "w_s" config plus mute,
 * tag-parser and MRAID settings and splices it into the script. Freshness compares the stored
 * update time with a configurable delay.
 */
package p.haeg.adapter

import org.json.JSONArray
import org.json.JSONObject

/**
 * These key names must match the preference keys read in loadData and isCacheFresh.
 */
internal class WrapperScriptAdapter : CachedAssetAdapter(CacheConfig("wrapper.js", "sdk_w_last_update", "ge_sdk_w_exist")) {

    private var wrapperJs: String? = null

    /**
     * Creates the endpoint on the first call and returns that same endpoint afterwards.
     */
    override fun getEndPoint(): CallbackAdRequest<Any> {
        if (currentCallback == null) {
            this.currentCallback = WrapperEndPoint(RequestSettings(false), Any::class.java, null)
        }
        return currentCallback as WrapperEndPoint<Any>
    }

    override fun isExternallyManaged(): Boolean = false

    override fun decodeRawData(rawData: String): String = rawData

    override fun isCacheEnabled(): Boolean = getCacheFlag().get()

    override fun isCacheFresh(): Boolean {
        val lastUpdate = SdkPreferences.reuse().getLong("sdk_w_last_update", 0L)
        // The default delay is 5 × 24 × 60 × 60,000 = 432,000,000 ms, five days; a missing update
        // time reads as 0, which makes the elapsed time huge, so the cache counts as stale.
        val delayMs = AHConfig.sdkHolder.getJsonConfig("w_s").optLong("w_delay_time", 5 * 24 * 60 * 60_000L)
        return (System.currentTimeMillis() - lastUpdate) < delayMs
    }

    override fun getCacheLifetime(): Long = 0L

    override fun onCacheReset() {
    }

    override fun onCacheInvalidated() {
    }

    override fun isDataValid(decodedData: String): Boolean = true

    override fun loadData(decodedStreamInMemoryData: String?) {
        var wrapperScript = decodedStreamInMemoryData
        // Storage is consulted only when the stream is empty, and only if the exist flag says a
        // script was saved; otherwise wrapperJs keeps its earlier value.
        if (wrapperScript.isNullOrEmpty()) {
            if (!SdkPreferences.reuse().getBoolean("ge_sdk_w_exist", false)) return
            wrapperScript = SdkPreferences.reuse().getRawData("wrapper.js", "ge_sdk_w_exist")
        }
        if (wrapperScript.isNullOrEmpty()) return
        applyConfig(wrapperScript)
    }

    override fun clearCacheFlag() {
        getCacheFlag().set(false)
    }

    override fun loadData() {
        super.loadData()
        val stored = SdkPreferences.reuse().getRawData("wrapper.js", "ge_sdk_w_exist")
        applyConfig(stored)
    }

    override val hasWrapperContent: Boolean get() = !wrapperJs.isNullOrEmpty()

    fun getWrapperJs(): String? = wrapperJs

    fun applyConfig(rawWrapper: String) {

        if (rawWrapper.isNotEmpty()) {
            val tagParserConfig = TagParser.config

            var wrapperJsonConfig = AHConfig.sdkHolder.getJsonConfig("w_s").optJSONObject("c") ?: JSONObject()

            wrapperJsonConfig.put("debug", false)
            val sdkConfig = SdkController.getAdConfiguration()
            // Mute is on when the ad configuration asks for it or the detector reset flag is set,
            // and then only if auto-mute is allowed; for example, a muted ad with auto-mute
            // disallowed gives false.
            wrapperJsonConfig.put(
                "autoMute",
                ((sdkConfig?.isMuteAd() ?: false) || AHConfig.blockListConfig.getDetectorsBlockedReset()) &&
                    AHConfig.blockListConfig.isAutoMuteAllowed()
            )
            wrapperJsonConfig.put("jsTagsEnabled", tagParserConfig.enabled)
            wrapperJsonConfig.put("arityUrlPatterns", JSONArray(tagParserConfig.urls))
            wrapperJsonConfig.put("mraidEnabled", AHConfig.blockListConfig.isMraidEnabled())

            val wrapperConfig = wrapperJsonConfig.toString()
            val configToken = "#{cfg}"
            // The token search ignores case and only the first occurrence is replaced, so
            // "x=#{CFG};" becomes "x=" plus the JSON plus ";"; without a token the script is kept
            // as is.
            val startIndex = rawWrapper.indexOf(configToken, 0, true)
            if (startIndex >= 0) {
                wrapperJs = rawWrapper.substring(0, startIndex) + wrapperConfig + rawWrapper.substring(startIndex + configToken.length)
            } else {
                wrapperJs = rawWrapper
            }
        }
    }
}
