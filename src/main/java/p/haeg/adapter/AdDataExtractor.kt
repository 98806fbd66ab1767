package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/**
 * Reads an ad's data (its markup, creative id and kinds) from the ad object of one network.
 *
 * The network extractors name the same steps differently, so each step has its names chained
 * here: a call under the first name reaches the one the extractor overrides. Handing over the ad
 * object: collectData, parseAdView, bindAdView, processAdView, extractAdData. Data type:
 * getAdDataType, getDataType. Creative type: getCreativeType, getContentType, getAdType, priority.
 * Load type: getAdLoadType, getTemplateType, resolveAdType, trackingType. Creative id:
 * getCreativeId, getAdId. Clearing: clear, clearData. Release: release, onRelease, onDestroy.
 * Config change: onConfigChanged, reload.
 */
abstract class AdDataExtractor<T> {

    abstract fun getData(): Any?

    open fun collectData(adView: WeakReference<T>) = parseAdView(adView)

    open fun parseAdView(adView: WeakReference<T>) = bindAdView(adView)

    open fun bindAdView(adView: WeakReference<T>) = processAdView(adView)

    open fun processAdView(adView: WeakReference<T>) = extractAdData(adView)

    open fun extractAdData(adView: WeakReference<T>) {}

    open fun getAdDataType(): AdDataType = getDataType()

    open fun getDataType(): AdDataType = AdDataType.UNKNOWN

    open fun getCreativeType(): CreativeType2 = getContentType()

    open fun getContentType(): CreativeType2 = getAdType()

    open fun getAdType(): CreativeType2 = priority

    open val priority: CreativeType2
        get() = CreativeType2.UNKNOWN

    open fun getAdLoadType(): AdLoadType? = getTemplateType()

    open fun getTemplateType(): AdLoadType? = resolveAdType()

    open fun resolveAdType(): AdLoadType? = trackingType

    open val trackingType: AdLoadType?
        get() = null

    open fun getCreativeId(): String = getAdId() ?: ""

    open fun getAdId(): String? = null

    /** Looks for the creative id in another object of the ad; by default the one already read. */
    open fun searchCreativeId(objectToSearchIn: Any?): String = getCreativeId()

    open fun getHtml(): String? = null

    open fun getVast(): String? = null

    open fun getMarkup(): String? = null

    open fun getVmUrl(): String? = null

    open fun extractMarkup(adView: Any?): String? = null

    open fun getExtra(): Any? = null

    open fun getNullData(): Any? = null

    /** Drops the data read so far. */
    open fun clear() = clearData()

    open fun clearData() {}

    open fun release() = onRelease()

    open fun onRelease() = onDestroy()

    open fun onDestroy() {}

    open fun onConfigChanged() = reload()

    open fun reload() {}
}
