/*
 * Wraps a mediated ad for the foreground ad-blocking tracker. It keeps only a weak reference to
 * the ad view and answers most queries by delegating to mediatorExtraData or the data extractor.
 * onAdLoaded passes the stored reference to extractAdData, after which the markup, creative type
 * and creative id come from the extractor. stop clears the extracted data; release also runs the
 * superclass release and releases the extra data.
 */
package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class MediatedAdWrapper(
    adNetworkView: Any,
    private val displayActivityClassNameList: List<String>?,
    val adFormat: AdFormat,
    val mediatorExtraData: MediatorExtraData,
    val dataExtractor: AdDataExtractor2<Any?>,
    eventBus: EventBus
) : ForegroundAdBlockingTracker(displayActivityClassNameList, eventBus), AdPlayerState {

    init {
        // The weak reference keeps the wrapper from holding the ad view in memory.
        viewRef = WeakReference(adNetworkView)
    }

    override val extractor: AdDataExtractor2<*>
        get() = dataExtractor

    override val adConfig: Any? = null

    override val creativeId: String
        get() = dataExtractor.creativeId

    override fun getAdUnitId(): String {
        // Returns an empty string when the mediator gave no ad unit id.
        return mediatorExtraData.adUnitId ?: ""
    }

    fun getPlacementId(): String? {
        return mediatorExtraData.placementId
    }

    fun getAdSize(): AdSize {
        return AdSize(adFormat)
    }

    fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.mediatorSdk
    }

    fun getVastMarkup(): String? {
        return dataExtractor.vastMarkupData
    }

    fun getMraidMarkup(): String? {
        return dataExtractor.mraidMarkupData
    }

    fun onAdDisplayed() {
        dataExtractor.onAdDisplayed()
    }

    fun isMediated(): Boolean {
        return true
    }

    fun getAdViewGroup(): ViewGroup? {
        return mediatorExtraData.adView as? ViewGroup
    }

    /**
     * The argument is ignored; the id always comes from the extractor.
     */
    fun getCreativeId(objectToSearch: Any?): String {
        return dataExtractor.creativeId
    }

    fun getAdLoadType(): AdLoadType? {
        return dataExtractor.adLoadType
    }

    /**
     * Reports GFP whatever mediatorExtraData.mediatorSdk holds.
     */
    override val adSdk: AdSdk
        get() = AdSdk.GFP

    fun getCreativeType(): CreativeType2 {
        return dataExtractor.rendererType
    }

    fun getPlayerView(): Nothing? = null

    /**
     * Ignores its argument and extracts from the view captured at construction; it does nothing if
     * viewRef is null.
     */
    fun onAdLoaded(adNetworkView: Any?) {
        viewRef?.let { dataExtractor.extractAdData(it) }
    }

    override fun stop() = dataExtractor.clearData()

    override fun release() {
        super.release()
        dataExtractor.clearData()
        mediatorExtraData.release()
    }

    fun getPlayerState(): Nothing? = null
}
