package p.haeg.adapter

import com.adsbynimbus.request.NimbusResponse
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import java.lang.ref.WeakReference

/**
 * Reads the Nimbus bid of one banner from the in-app bidding source: its auction id, winning
 * network and markup (VAST when it holds "<VAST", else MRAID).
 */
internal class NimbusMetaDataExtractor(private val adFormat: AdFormat, private val adUnitId: String) :
    AdDataExtractor2<InAppBidding>() {

    private var response: NimbusResponse? = null

    override val data: String? get() = response?.markup

    override val adDataType: AdDataType
        get() = when {
            data == null -> AdDataType.UNKNOWN
            data!!.contains("<VAST", true) -> AdDataType.VAST
            else -> AdDataType.MRAID
        }

    override val rendererType: CreativeType2
        get() = if (adDataType == AdDataType.VAST) CreativeType2.VIDEO else CreativeType2.HTML

    val adFormatSpec: CreativeType2 get() = rendererType

    override val vastMarkupData: String? get() = data.takeIf { adDataType == AdDataType.VAST }

    override val mraidMarkupData: String? get() = data.takeIf { adDataType == AdDataType.MRAID }

    override var creativeId: String = ""

    override val adLoadType: AdLoadType? get() = AdLoadType.NATIVE_BANNER_AD

    val bidId: String? get() = response?.auctionId

    val networkName: String? get() = response?.network

    val bidPayload: String get() = data.orEmpty()

    /** Whether the bid is for a rewarded ad: it then gets the plain adapter, a banner's the Nimbus banner adapter. */
    fun isRewarded(): Boolean = adFormat == AdFormat.REWARDED

    /** Reads the bid the source holds for this banner's format and ad unit. */
    fun bindAdView(inAppBidding: WeakReference<InAppBidding>) = extractAdData(inAppBidding)

    override fun extractAdData(adNetworkView: WeakReference<InAppBidding>) {
        response = NimbusResponseResolver.getNimbusResponse(adNetworkView.get(), adFormat, adUnitId)
    }

    override fun onAdDisplayed() {}

    override fun clearData() {
        response = null
    }
}
