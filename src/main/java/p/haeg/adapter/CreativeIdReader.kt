/*
 * Extracts a creative id from the bound ad object through a reflection-based JSON read and serves
 * it through the AdDataExtractor contract. All input comes from bindAdView, and the getters only
 * return what it stored. The read uses the me, keys and actual md values from the config's
 * reflection details.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Reads the raw creative id from the "info" metadata of the ad object.
 */
class CreativeIdReader(
    private val reflectionId: ReflectionId,
    private val config: AdConfig3
) : AdDataExtractor<Any>() {

    private var data: String? = null
    private var isVideo: Boolean = false
    private var creativeId = ""

    /**
     * A collected weak reference skips the read and leaves any earlier creative id in place.
     */
    override fun bindAdView(adView: WeakReference<Any>) {
        val view = adView.get()
        if (view != null) {
            // The read repeats while no creative id is held or data is null, so a later bind can
            // fill an id that an earlier bind missed.
            if (creativeId.isBlank() || data == null) {
                val json = ReflectionUtil.extractJsonData(
                    reflectionId = reflectionId,
                    readFrom = view,
                    md = config.getReflectionDetails().me,
                    keys = config.getReflectionDetails().keys,
                    refMd = config.getReflectionDetails().getActualMd(AdSdk.ADCOLONY, AdFormat.REWARDED)
                )
                // A null result or a missing info or metadata object leaves creativeId as it was.
                // A missing raw_ad_creative_id key writes "" because of the default. For example,
                // {"info":{"metadata":{"raw_ad_creative_id":"c1"}}} gives "c1".
                if (json != null) {
                    json.optJSONObject("info")
                        ?.optJSONObject("metadata")
                        ?.let { creativeId = it.optString("raw_ad_creative_id", "") }
                }
            }
        }
    }

    override fun getAdType(): CreativeType2 {
        return if (isVideo) CreativeType2.VIDEO
        else CreativeType2.NORMAL
    }

    /**
     * This is "" until a bind finds the id.
     */
    override fun getCreativeId(): String {
        return creativeId
    }

    /**
     * Only data is reset here; creativeId survives. clear() below resets nothing.
     */
    override fun clearData() {
        data = null
    }

    override fun clear() {}

    override fun getData(): String? = data

    override fun getNullData() = null
}
