package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Wraps a mediated ad. Most answers come from mediatorExtraData or dataExtractor, and the ad view
 * is held only through a weak reference.
 */
class MediatedAdWrapper(
    adNetworkView: Any,
    private val displayActivityClassNameList: List<String>?,
    val adFormat: AdFormat,
    val mediatorExtraData: MediatorExtraData,
    val dataExtractor: AdDataExtractor<Any>,
    eventBus: EventBus
) : ForegroundAdBlockingTracker(displayActivityClassNameList, eventBus), AdPlayerState {

    init {
        setViewRef(WeakReference(adNetworkView))
    }

    override fun extractor(): AdDataExtractor3<*> {
        return dataExtractor
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData.adUnitId
    }

    override fun getPlacementId(): String? {
        return mediatorExtraData.placementId
    }

    override fun getAdSize(): AdSize2 {
        return mediatorExtraData.getAdSize(adFormat)
    }

    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.mediatorSdk
    }

    override fun getVastMarkup(): String? {
        return dataExtractor.vastMarkupData
    }

    override fun getMraidMarkup(): String? {
        return dataExtractor.mraidMarkupData
    }

    override fun onAdDisplayed() {
        dataExtractor.onAdDisplayed()
    }

    override fun isMediated(): Boolean {
        return true
    }

    override fun getAdViewGroup(): ViewGroup? {
        return mediatorExtraData.adView as? ViewGroup
    }

    override fun getCreativeId(objectToSearch: Any?): String {
        return dataExtractor.creativeId
    }

    override fun getAdLoadType(): AdLoadType? {
        return dataExtractor.adLoadType
    }

    override fun getAdSdk(): AdSdk {
        // Always reports GFP, whatever mediator is set in mediatorExtraData.
        return AdSdk.GFP
    }

    override fun getCreativeType(): CreativeType2 {
        return dataExtractor.rendererType
    }

    override fun getPlayerView(): Nothing? = null

    override fun onAdLoaded(adNetworkView: Any?) {
        // Extraction reads the weakly held view set in init. With no reference set, nothing
        // happens.
        viewRef?.let { dataExtractor.extractAdData(it) }
    }

    /**
     * The superclass releases first. The extractor data and extra data are then cleared, so
     * neither returns values from this ad afterwards.
     */
    override fun release() {
        super.release()
        dataExtractor.clearData()
        mediatorExtraData.clear()
    }

    override fun getPlayerState(): Nothing? = null
}
