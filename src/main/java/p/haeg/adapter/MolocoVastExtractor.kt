package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Reads a Moloco rewarded ad's bid response handed over as its ad object (JSON text), as
 * [MolocoMarkupHandler] reads the one inside a loaded ad: the first bid of the first seat bid gives
 * the creative id and the markup, and only VAST markup is kept.
 */
class MolocoVastExtractor : AdDataExtractor<Any>() {
    private var markup: String? = null
    private var creativeId: String = ""
    private var adDataType: AdDataType = AdDataType.MRAID
    private var adFormat: CreativeFormat = CreativeFormat.HTML

    override fun getData(): String? = markup
    override fun getVastData(): String? = markup
    override fun getCreativeId(): String = creativeId
    override fun getAdDataType(): AdDataType = adDataType
    override fun getAdFormat(): CreativeFormat = adFormat

    override fun reset() {
        creativeId = ""
        markup = null
        adDataType = AdDataType.MRAID
        adFormat = CreativeFormat.HTML
    }

    override fun loadMarkup(adView: WeakReference<Any>) {
        if (creativeId.isNotBlank()) return
        val response = adView.get() as? String ?: return
        JsonFieldReader.safeRun {
            JSONObject(response).optJSONArray("seatbid")?.optJSONObject(0)?.optJSONArray("bid")?.optJSONObject(0)?.let {
                creativeId = it.optString("crid")
                markup = it.optString("adm").takeIf { adm ->
                    adm.contains("<VAST", ignoreCase = true) || adm.contains("<?xml", ignoreCase = true)
                }
            }
        }
        if (markup != null) {
            adDataType = AdDataType.VAST
            adFormat = CreativeFormat.VIDEO
        }
    }
}
