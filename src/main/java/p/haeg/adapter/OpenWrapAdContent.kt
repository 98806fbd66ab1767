/*
 * Reads creative details from a PubMatic OpenWrap bid event and caches them for the getters.
 * setAdView acts only while creativeId is blank, so the first bid with a non-blank creative id
 * fills every field and later calls do nothing. That bid supplies the header bidding info, the
 * creative id, the video-or-HTML type, and either VAST content or markup. reset clears markup,
 * VAST and data but leaves creativeId, adType, adDataType and bidInfo set, so setAdView still
 * skips after a reset.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import com.pubmatic.sdk.openwrap.core.POBBidEvent
import java.lang.ref.WeakReference
import org.json.JSONObject

class OpenWrapAdContent(private val adFormat: AdFormat) : AdDataExtractor<Any>() {

    private var creativeId: String = ""
    private var adType: CreativeType2 = CreativeType2.UNKNOWN
    private var adDataType: AdDataType = AdDataType.UNKNOWN
    private var markup: String? = null
    private var vastContent: String? = null
    private var data: JSONObject? = null
    private var bidInfo: HeaderBiddingProperties? = null

    // Method to extract data from Adview
    override fun setAdView(adView: WeakReference<Any>) {
        // The class check comes before the POBBidEvent cast, so the PubMatic type is only touched
        // when that class can be loaded.
        if (creativeId.isBlank() && ClassChecker.isClassAvailable("com.pubmatic.sdk.openwrap.core.POBBidEvent")) {
            (adView.get() as? POBBidEvent)?.bid?.apply {
                bidInfo = HeaderBiddingProperties(this.partnerName, "openWrap",
                    this.price,
                    "USD",
                    this.creativeId
                )
                // A null creative id is stored as "", which keeps the blank guard open, so the
                // next event is processed again.
                this@OpenWrapAdContent.creativeId = this.creativeId ?: ""
                adType = if (this.isVideo) CreativeType2.VIDEO else CreativeType2.HTML
                val content = renderableContent
                // Detection is a case-insensitive substring match. "<vast version=...>" or "<
                // VAST" selects VAST. Any other content, including null, is treated as MRAID
                // markup.
                if (content != null && (content.contains("<VAST", ignoreCase = true) ||
                            content.contains("< VAST", ignoreCase = true))
                ) {
                    adDataType = AdDataType.VAST
                    vastContent = content
                } else {
                    adDataType = AdDataType.MRAID
                    markup = content
                }
            }
        }
    }

    override fun getCreativeId(): String = creativeId

    override fun getAdType(): CreativeType2 = adType

    override fun getAdDataType(): AdDataType = adDataType

    override fun getMarkup(): String? = markup

    override fun getVastData(): String? = vastContent

    override fun getData(): JSONObject? = data

    fun getBidInfo(): HeaderBiddingProperties? = bidInfo

    fun clearAdView() = Unit

    override fun reset() {
        markup = null
        vastContent = null
        data = null
    }

}
