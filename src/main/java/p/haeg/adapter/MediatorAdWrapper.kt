package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Wraps a mediated ad object. Ad data comes from the extractor, while ad unit, creative and size
 * details come from the mediator data.
 */
internal class MediatorAdWrapper(
    adObject: Any,
    private val classNameList: List<String>?,
    private val adFormat: AdFormat,
    private val mediatorExtraData: MediatorExtraData,
    private val extractor: AdDataExtractor<Any?>,
    eventBus: EventBus
) : ForegroundAdBlockingTracker(classNameList, eventBus), AdPlayerState {
    override fun getExtractor(): Extractor<*> {
        return extractor
    }

    init {
        // Held weakly so the wrapper never keeps the ad object alive, and later reads must allow
        // for it being gone.
        viewRef = WeakReference(adObject)
    }

    override fun getSecondaryResult(): Nothing? {
        return null
    }

    /**
     * Releases the base tracker first, then the extractor and the mediator data passed in.
     */
    override fun release() {
        super.release()
        extractor.release()
        mediatorExtraData.release()
    }

    override fun clearAdData() {
        extractor.clearAdData()
    }

    override fun getAdSdk(): AdSdk {
        return AdSdk.BID_MACHINE
    }

    override fun getAdInfo(): CreativeType {
        return extractor.adInfo
    }

    override fun getAdContainer(): ViewGroup? = mediatorExtraData.getView() as? ViewGroup

    override fun getAdUnitId(): String = mediatorExtraData.adUnitId

    override fun getAdData(): String? = extractor.getAdStringData()

    override fun getAdLoadType(): AdLoadType? = extractor.adLoadType

    override fun getAdMarkup(): String? {
        return extractor.getAdStringData()
    }

    override fun onAdLoaded(loadedAd: Any?) {
        // Nothing is attached when no reference was set.
        viewRef?.let { extractor.attachView(it) }
    }

    override fun getCreativeId(): String? = mediatorExtraData.creativeId

    override fun getFormatInfo(): AdFormatSize {
        return mediatorExtraData.getAdSize(adFormat)
    }

    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.mediatorSdk
    }

    override fun getAdViewInfo(): Nothing? {
        return null
    }

    override fun getRawAdMob(objectToSearch: Any?): String {
        return extractor.adId
    }
}
