package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * A Vungle full-screen ad as the verification sees it: the ad (held weakly), the activities it
 * shows in, the mediator's data and the network's extractor.
 */
internal class VungleInterstitialData(
    adView: Any?,
    configActivityClassNames: List<String>?,
    val mediatorExtraData: MediatorExtraData,
    val supportedAdFormat: AdFormat,
    adData: AdDataExtractor2<Any?>,
    inAppBiddingContainer: EventBus,
) : ForegroundAdBlockingTracker(configActivityClassNames, inAppBiddingContainer), AdPlayerState {
    override val extractor: AdDataExtractor2<Any?> = adData
    override val adSdk: AdSdk get() = AdSdk.VUNGLE
    override val creativeId: String? get() = extractor.creativeId.ifEmpty { mediatorExtraData.creativeId }
    override val adConfig: Any? = null

    init {
        viewRef = WeakReference(adView)
    }

    override fun getAdUnitId(): String = mediatorExtraData.adUnitId ?: ""

    override fun stop() = extractor.clearData()

    override fun release() {
        super.release()
        extractor.clearData()
    }
}

/** A Vungle banner as the verification sees it: the same as a full-screen ad, in the banner format. */
internal typealias VungleBannerAdResponse = VungleInterstitialData
