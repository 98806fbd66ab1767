package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Tracks an AdMob ad for the given format; the size, ad unit, placement and mediator come from
 * mediatorExtraData.
 */
internal class AdMobAdWrapper(
    adView: Any?,
    classNames: List<String>?,
    eventBus: EventBus?,
    private val adFormat: AdFormat,
    private var mediatorExtraData: MediatorExtraData,
    private var metaDataExtractor: AdDataExtractor<Any>?,
) : ForegroundAdBlockingTracker(classNames, eventBus) {

    override val adSdk: AdSdk
        get() = AdSdk.ADMOB

    init {
        // A weak reference, so the wrapper does not keep the ad view alive after the host drops
        // it.
        viewRef = WeakReference(adView)
    }

    override fun getAdSize(): AdSize2 {
        return mediatorExtraData.getAdSize(adFormat)
    }
    override fun getCreativeId(): String? = metaDataExtractor?.getCreativeId()
    override fun getAdditionalInfo(): Nothing? = null
    override fun onAdDisplayed() {
        metaDataExtractor?.onAdDisplayed()
    }
    override fun getAdvertiserName(): String? = null
    override fun getMetaDataExtractor(): AdDataExtractor<Any>? = metaDataExtractor

    override fun getAdUnitId(): String {
        return mediatorExtraData.adUnitId
    }

    /**
     * data is ignored; the extractor receives viewRef itself.
     */
    override fun onAdLoaded(data: Any?) {
        viewRef?.let {
            metaDataExtractor?.onAdLoaded(it)
        }
    }

    /**
     * Resolution order: mediator resolver, then a non-empty id from the extractor, then
     * mediatorExtraData; returns "" when none yields an id.
     */
    override fun extractAdId(objectToSearch: Any?): String {
        MediatorAdIdResolver.resolve(mediatorSdk, mediatorExtraData)?.let { return it }
        metaDataExtractor?.extractAdId(resolveSearchObject(objectToSearch))?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        return mediatorExtraData.getAdId(mediatorSdk, adSdk)?.takeIf { it.isNotEmpty() } ?: ""
    }

    fun resolveSearchObject(objectToSearch: Any?): Any? {
        // For LevelPlay, ironSource and MAX the passed object wins over the wrapper's view; for
        // every other mediator the view wins.
        return if (mediatorExtraData.mediatorSdk == AdSdk.LEVELPLAY || mediatorExtraData.mediatorSdk == AdSdk.IRONSOURCE || mediatorExtraData.mediatorSdk == AdSdk.MAX) {
            objectToSearch ?: view
        } else {
            view ?: objectToSearch
        }
    }

    override fun getPlacementId(): String? {
        return mediatorExtraData.getPlacementId()
    }

    override val mediatorSdk: AdSdk
        get() = mediatorExtraData.mediatorSdk

    override fun release() {
        super.release()
        metaDataExtractor = null
        mediatorExtraData.release()
    }
}
