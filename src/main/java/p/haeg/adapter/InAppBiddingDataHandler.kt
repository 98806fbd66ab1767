package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

/**
 * An Amazon banner won through in-app bidding as the verification sees it: its ad unit, the
 * in-app bidding source that holds the Amazon bid and the banner config. Amazon's ad carries no
 * extractor of its own; the adapter hands the banner's WebView to the features.
 */
internal class InAppBiddingDataHandler(
    private val inAppBidding: InAppBidding,
    private val config: BannerConfig3,
    private val mediatorExtraData: MediatorExtraData?,
    eventBus: EventBus?,
) : ForegroundAdBlockingTracker(null, eventBus), AdPlayerState {
    override val adSdk: AdSdk get() = AdSdk.AMAZON
    override val creativeId: String? get() = mediatorExtraData?.creativeId
    override val extractor: AdDataExtractor2<*>? = null
    override val adConfig: Any? get() = config

    override fun getAdUnitId(): String = mediatorExtraData?.adUnitId ?: ""

    override fun stop() {}

    override fun release() {
        super.release()
        mediatorExtraData?.release()
    }
}
