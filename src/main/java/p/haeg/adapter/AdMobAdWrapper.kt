/*
 * Wraps one AdMob ad view for blocking tracking and pulls its metadata through a chain-style
 * extractor, with ids and placement taken from the mediator extra data. The view is held weakly
 * from construction. onAdLoaded hands that reference to the extractor, and onAdDisplayed and stop
 * forward to it. release drops both the extractor and the mediator data.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class AdMobAdWrapper(
    adView: Any?,
    classNames: List<String>?,
    eventBus: EventBus?,
    private val adFormat: AdFormat,
    private var mediatorExtraData: MediatorExtraData,
    private var metaDataExtractor: AdDataExtractor<Any>?,
) : ForegroundAdBlockingTracker(classNames, eventBus), AdPlayerState {

    override val adSdk: AdSdk
        get() = AdSdk.ADMOB

    init {
        viewRef = WeakReference(adView)
    }

    /** The creative is read by the chain-style [metaDataExtractor]; no property-style reader is held. */
    override val extractor: AdDataExtractor2<*>? = null

    override val adConfig: Any? = null

    fun getAdSize(): AdSize {
        return AdSize(adFormat)
    }
    override val creativeId: String? get() = metaDataExtractor?.getCreativeId()
    fun getAdditionalInfo(): Nothing? = null
    fun onAdDisplayed() {
        metaDataExtractor?.onAdDisplayed()
    }
    fun getAdvertiserName(): String? = null
    fun getMetaDataExtractor(): AdDataExtractor<Any>? = metaDataExtractor

    override fun getAdUnitId(): String {
        return mediatorExtraData.adUnitId ?: ""
    }

    override fun stop() {
        metaDataExtractor?.clearData()
    }

    fun onAdLoaded(data: Any?) {
        viewRef?.let {
            @Suppress("UNCHECKED_CAST")
            metaDataExtractor?.collectData(it as WeakReference<Any>)
        }
    }

    /**
     * Returns the first id found. That is any non-null creativeId from the mediator data, even an
     * empty one; otherwise a non-empty id the extractor finds in the resolved object; otherwise a
     * non-empty mediatorId; otherwise an empty string.
     */
    fun extractAdId(objectToSearch: Any?): String {
        mediatorExtraData.creativeId?.let { return it }
        metaDataExtractor?.searchCreativeId(resolveSearchObject(objectToSearch))?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        return mediatorExtraData.mediatorId?.takeIf { it.isNotEmpty() } ?: ""
    }

    /**
     * LevelPlay, ironSource and MAX prefer the passed object and fall back to the view; every
     * other mediator prefers the view and falls back to the passed object.
     */
    fun resolveSearchObject(objectToSearch: Any?): Any? {
        return if (mediatorExtraData.mediatorSdk == AdSdk.LEVELPLAY || mediatorExtraData.mediatorSdk == AdSdk.IRONSOURCE || mediatorExtraData.mediatorSdk == AdSdk.MAX) {
            objectToSearch ?: view
        } else {
            view ?: objectToSearch
        }
    }

    fun getPlacementId(): String? {
        return mediatorExtraData.placementId
    }

    val mediatorSdk: AdSdk
        get() = mediatorExtraData.mediatorSdk

    override fun release() {
        super.release()
        metaDataExtractor = null
        mediatorExtraData.release()
    }
}
