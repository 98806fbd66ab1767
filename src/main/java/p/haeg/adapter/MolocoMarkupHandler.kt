/*
 * Reads creative markup from a Moloco FullscreenAd by reflection, for the ad data extractor.
 * loadMarkup finds the bid response through the config's markup key and reads the first bid's
 * creative id and markup. It keeps the markup only when it looks like VAST, and then switches the
 * type and format to video. reset clears all state so that the next loadMarkup reads again.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.moloco.sdk.publisher.FullscreenAd
import org.json.JSONObject
import java.lang.ref.WeakReference

class MolocoMarkupHandler(
    private val config: MolocoAdConfig?,
    private val dataRefId: DataRefId
) : AdDataExtractor<Any>() {

    private var markup: String? = null
    private var seatBidJson: JSONObject? = null
    private var adViewRef: WeakReference<Any>? = null
    private var creativeId: String = ""
    /**
     * These defaults hold until loadMarkup detects VAST markup.
     */
    private var adDataType: AdDataType = AdDataType.MRAID
    private var adFormat: CreativeFormat = CreativeFormat.HTML

    override fun getData(): String? = markup
    override fun getCreativeId(): String = creativeId
    override fun getAdDataType(): AdDataType = adDataType
    override fun getAdFormat(): CreativeFormat = adFormat

    override fun prepare() {}

    override fun getCreativeView(): Void? = null

    /**
     * adDataType and adFormat are restored to their defaults here.
     */
    override fun reset() {
        // Clearing creativeId here lets loadMarkup run again, because it skips its work while an
        // id is set.
        adViewRef?.clear()
        adViewRef = null
        seatBidJson = null
        creativeId = ""
        markup = null
        adDataType = AdDataType.MRAID
        adFormat = CreativeFormat.HTML
    }

    override fun loadMarkup(adView: WeakReference<Any>) {
        // A non-blank creativeId means a creative was already read, so repeated calls do nothing
        // until reset.
        if (creativeId.isBlank() && ReflectionUtils.isClassAvailable("com.moloco.sdk.publisher.FullscreenAd")) {
            adViewRef = WeakReference<Any>(adView.get() as? FullscreenAd)
            // A view that is not a FullscreenAd becomes a null reference, and the call ends here.
            val adViewRawRef = adViewRef?.get() ?: return

            config?.getMarkupDetails()?.let { markupConfig ->
                val response = ReflectionStringFinder.find(
                    dataRefId,
                    adViewRawRef,
                    markupConfig.key,
                    markupConfig.md
                )

                response?.getObject()?.let { json ->
                    val responseJson = JSONObject(json)
                    // Only the first seatbid and its first bid are used; a missing seatbid gives
                    // null, while an empty array throws JSONException.
                    val bids = responseJson
                        .optJSONArray("seatbid")
                        ?.getJSONObject(0)
                        ?.getJSONArray("bid")
                        ?.getJSONObject(0)

                    bids?.let {
                        // optString gives an empty string for a missing field; for example,
                        // {"crid":"c1","adm":"<VAST ..."} sets creativeId to c1 and markup to the
                        // VAST text.
                        creativeId = it.optString("crid")
                        markup = it.optString("adm")
                    }
                    seatBidJson = responseJson
                }
            }

            // only VAST markup is kept
            markup?.let {
                // For example, markup starting with "<?xml" passes, while an HTML "<div>" snippet
                // is dropped and MRAID and HTML stay in place; creativeId stays set in both cases.
                if (it.contains("<VAST", ignoreCase = true) || it.contains("<?xml", ignoreCase = true)) {
                    adDataType = AdDataType.VAST
                    adFormat = CreativeFormat.VIDEO
                } else {
                    markup = null
                }
            }
        }
    }
}
