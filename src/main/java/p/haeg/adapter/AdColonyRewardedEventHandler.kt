package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

/**
 * AdColony's rewarded ad as the per-ad verification sees it: its creative id (read from the ad by
 * [creativeIdReader]) and its ad unit, tracked while AdColony's activity is in the foreground.
 */
internal class AdColonyRewardedEventHandler(
    adView: Any?,
    classNameList: List<String>?,
    private val mediatorExtraData: MediatorExtraData?,
    private val creativeIdReader: CreativeIdReader,
    eventBus: EventBus,
) : ForegroundAdBlockingTracker(classNameList, eventBus), AdPlayerState {

    init {
        viewRef = WeakReference(adView)
        adView?.let { creativeIdReader.collectData(WeakReference(it)) }
    }

    override val adSdk: AdSdk
        get() = AdSdk.ADCOLONY

    override val creativeId: String?
        get() = creativeIdReader.getCreativeId().ifEmpty { mediatorExtraData?.creativeId }

    override val extractor: AdDataExtractor2<*>? = null

    override val adConfig: Any? = null

    override fun getAdUnitId(): String = mediatorExtraData?.adUnitId ?: ""

    override fun stop() {
        creativeIdReader.clearData()
    }

    override fun release() {
        super.release()
        creativeIdReader.release()
        mediatorExtraData?.release()
    }
}
