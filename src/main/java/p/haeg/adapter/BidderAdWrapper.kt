package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

/** A bidder's loaded ad as the verification sees it: its network, ad unit and extractor, from the params. */
class BidderAdWrapper(
    private var adView: WeakReference<Any?>?,
    private val adNetworkParams: AdNetworkParams,
) : AdPlayerState {
    override val adSdk: AdSdk get() = adNetworkParams.mediatorExtraData.adNetworkSdk
    override val creativeId: String? = null
    override val extractor: AdDataExtractor2<*>? get() = adNetworkParams.extractor
    override val adConfig: Any? = null

    override fun getAdUnitId(): String = adNetworkParams.mediatorExtraData.adUnitId ?: ""

    override fun stop() {
        adView?.clear()
    }

    override fun release() {
        stop()
        adView = null
    }
}
