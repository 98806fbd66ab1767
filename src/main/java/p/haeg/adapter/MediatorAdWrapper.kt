/*
 * Wraps a mediated ad for tracking, keeping the ad object as a weak viewRef. Markup, creative
 * type, load type and ad id come from dataExtractor. Unit id, creative id, container view and
 * mediator SDK come from mediatorExtraData. Data is collected from the stored reference only when
 * onAdLoaded is called, and stop clears it again. release runs the parent tracker's release first,
 * then the extractor's, then the extra data's.
 */
package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal open class MediatorAdWrapper(
    adObject: Any,
    private val classNameList: List<String>?,
    private val adFormat: AdFormat,
    private val mediatorExtraData: MediatorExtraData,
    private val dataExtractor: AdDataExtractor<Any?>,
    eventBus: EventBus
) : ForegroundAdBlockingTracker(classNameList, eventBus), AdPlayerState {
    /** The creative is read by the chain-style [dataExtractor]; no property-style reader is held. */
    override val extractor: AdDataExtractor2<*>? = null

    override val adConfig: Any? = null

    init {
        // Held weakly, so this wrapper alone does not keep the ad object reachable.
        viewRef = WeakReference(adObject)
    }

    fun getSecondaryResult(): Nothing? {
        return null
    }

    override fun release() {
        super.release()
        dataExtractor.release()
        mediatorExtraData.release()
    }

    fun clearAdData() {
        dataExtractor.clearData()
    }

    override fun stop() = clearAdData()

    override val adSdk: AdSdk
        get() = AdSdk.BID_MACHINE

    fun getAdInfo(): CreativeType2 {
        return dataExtractor.getCreativeType()
    }

    fun getAdContainer(): ViewGroup? = mediatorExtraData.adView as? ViewGroup

    override fun getAdUnitId(): String = mediatorExtraData.adUnitId ?: ""

    fun getAdData(): String? = dataExtractor.getMarkup()

    fun getAdLoadType(): AdLoadType? = dataExtractor.getAdLoadType()

    fun getAdMarkup(): String? {
        return dataExtractor.getMarkup()
    }

    fun onAdLoaded(loadedAd: Any?) {
        viewRef?.let { dataExtractor.collectData(it) }
    }

    override val creativeId: String?
        get() = mediatorExtraData.creativeId

    fun getFormatInfo(): AdSize {
        return AdSize(adFormat)
    }

    fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.mediatorSdk
    }

    fun getAdViewInfo(): Nothing? {
        return null
    }

    /**
     * Returns the extractor's ad id, or an empty string when it has none. The argument is not
     * read.
     */
    fun getRawAdMob(objectToSearch: Any?): String {
        return dataExtractor.getAdId() ?: ""
    }
}
