package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

/**
 * The Unity interstitial (or rewarded, [isRewarded]) ad as the verification sees it: its creative
 * as the params' extractor read it, where a factory made one, its ad unit from the mediator.
 */
internal class UnityInterstitialData(
    ad: Any,
    classNameList: List<String>?,
    private val mediatorExtraData: MediatorExtraData,
    override val extractor: AdDataExtractor2<*>?,
    eventBus: EventBus,
    val isRewarded: Boolean,
) : ForegroundAdBlockingTracker(classNameList, eventBus), AdPlayerState {

    init {
        // Held weakly so the wrapper never keeps the ad alive.
        viewRef = WeakReference(ad)
    }

    override val adSdk: AdSdk get() = AdSdk.UNITY

    override val creativeId: String? get() = extractor?.creativeId ?: mediatorExtraData.creativeId

    override val adConfig: Any? get() = UnityInterstitialAdapter.config

    override fun getAdUnitId(): String = mediatorExtraData.adUnitId ?: ""

    /** The content read from this ad is let go. */
    override fun stop() {
        extractor?.clearData()
    }
}

/** What the Unity adapters are to the SDK beside the adapter base: no member of its own is called. */
interface UnityAdapterInterface
