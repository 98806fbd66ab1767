package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/**
 * An extractor that reads a bid response handed over as the ad object and keeps its markup: the
 * data, its type and render type, the VAST or MRAID markup, creative id and load type.
 */
abstract class AdDataExtractor2<T> {
    abstract val adDataType: AdDataType
    abstract val rendererType: CreativeType2
    /** The data read: the markup text, or the bid's JSON where the extractor reads one. */
    abstract val data: Any?
    /** The creative's data is the data read, where it is text. */
    val creativeData: String? get() = data as? String
    abstract val vastMarkupData: String?
    abstract val mraidMarkupData: String?
    abstract var creativeId: String
    abstract val adLoadType: AdLoadType?
    /** The bid's header-bidding properties (bidder, price, creative), where the extractor reads a bid. */
    open val headerBiddingProperties: HeaderBiddingProperties? get() = null

    abstract fun extractAdData(adNetworkView: WeakReference<T>)

    abstract fun onAdDisplayed()

    /** Drops the data read so far. */
    abstract fun clearData()
}
