package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/**
 * Reads an ad's data (its markup, creative id and kinds) from the ad object of one network.
 *
 * The network extractors name the same steps differently, so each step has its names chained here:
 * a call under the first name reaches the one the extractor overrides. Handing over the ad object:
 * collectData, parseAdView, bindAdView, processAdView, extractAdData, onAdViewReady, trackAdView,
 * loadMarkup, attach, loadAd, loadCreative, setAdView. Data type: getAdDataType, getDataType.
 * Creative type: getCreativeType, getContentType, getAdType, getDataFormat, getMediaType,
 * getAdFormat, getType, getRenderType, priority. Load type: getAdLoadType, getTemplateType,
 * resolveAdType, getFormatClass, getLoadType, getNativeFormat, trackingType. Creative id:
 * getCreativeId, getAdId, getParentAid, getTag. HTML markup: getHtml, getMraidData; VAST: getVast,
 * getVastData. Clearing: clear, clearData, reset, clearMarkup. Release: release, onRelease,
 * onDestroy. Config change: onConfigChanged, reload, reloadConfig. Extra: getExtra, getFormat.
 * Text found in the ad: getStringData, getSearchKey, getCachedResult.
 */
abstract class AdDataExtractor<T> {

    abstract fun getData(): Any?

    open fun collectData(adView: WeakReference<T>) = parseAdView(adView)

    open fun parseAdView(adView: WeakReference<T>) = bindAdView(adView)

    open fun bindAdView(adView: WeakReference<T>) = processAdView(adView)

    open fun processAdView(adView: WeakReference<T>) = extractAdData(adView)

    open fun extractAdData(adView: WeakReference<T>) = onAdViewReady(adView)

    open fun onAdViewReady(adView: WeakReference<T>) = trackAdView(adView)

    open fun trackAdView(adView: WeakReference<T>) = loadMarkup(adView)

    open fun loadMarkup(adView: WeakReference<T>) = attach(adView)

    open fun attach(adView: WeakReference<T>) = loadAd(adView)

    open fun loadAd(adView: WeakReference<T>) = loadCreative(adView)

    open fun loadCreative(adView: WeakReference<T>) = setAdView(adView)

    open fun setAdView(adView: WeakReference<T>) {}

    open fun getAdDataType(): AdDataType = getDataType()

    open fun getDataType(): AdDataType = AdDataType.UNKNOWN

    open fun getCreativeType(): CreativeType2 = getContentType()

    open fun getContentType(): CreativeType2 = getAdType()

    open fun getAdType(): CreativeType2 = getDataFormat()

    open fun getDataFormat(): CreativeType2 = getMediaType()

    open fun getMediaType(): CreativeType2 = getAdFormat()

    open fun getAdFormat(): CreativeType2 = getType()

    open fun getType(): CreativeType2 = getRenderType()

    open fun getRenderType(): CreativeType2 = priority

    open val priority: CreativeType2
        get() = CreativeType2.UNKNOWN

    open fun getAdLoadType(): AdLoadType? = getTemplateType()

    open fun getTemplateType(): AdLoadType? = resolveAdType()

    open fun resolveAdType(): AdLoadType? = getFormatClass()

    open fun getFormatClass(): AdLoadType? = getLoadType()

    open fun getLoadType(): AdLoadType? = getNativeFormat()

    open fun getNativeFormat(): AdLoadType? = trackingType

    open val trackingType: AdLoadType?
        get() = null

    open fun getCreativeId(): String = getAdId() ?: ""

    open fun getAdId(): String? = getParentAid().ifEmpty { null }

    open fun getParentAid(): String = getTag()

    open fun getTag(): String = ""

    /** The ad's tag, as the ad filter reads it: its key, the tag handed over, the text found and what it maps to. */
    open fun getKey(): String = ""

    open fun applyTag(tag: String?) {}

    open fun getStringData(): String? = getSearchKey()

    open fun getSearchKey(): String? = getCachedResult()

    open fun getCachedResult(): String? = null

    open fun getResult(): AdFilterData? = null

    /** Called when the extractor is attached to its ad; nothing to do by default. */
    open fun onAttach() {}

    /** Called when the ad shows; nothing to do by default. */
    open fun onAdDisplayed() {}

    /** Looks for the creative id in another object of the ad; by default the one already read. */
    open fun searchCreativeId(objectToSearchIn: Any?): String = getCreativeId()

    open fun getHtml(): String? = getAdHtml()

    open fun getAdHtml(): String? = getMraidData()

    open fun getMraidData(): String? = null

    open fun getVast(): String? = getVastData()

    open fun getVastData(): String? = null

    open fun getMarkup(): String? = getBannerText()

    open fun getBannerText(): String? = null

    open fun getVmUrl(): String? = null

    open fun extractMarkup(adView: Any?): String? = findAdHtml(adView)

    open fun findAdHtml(adView: Any?): String? = null

    /** Where the ad sends its rendering to another network's adapter; none by default. */
    open val redirectionData: RedirectionData? get() = null

    /** Gets ready to read an ad; by default there is nothing to prepare. */
    open fun prepare() {}

    /** The view that shows the creative, where the extractor keeps one. */
    open fun getCreativeView(): Any? = null

    open fun getExtra(): Any? = getFormat()

    open fun getFormat(): Any? = null

    open fun getNullData(): Any? = null

    /** Drops the data read so far. */
    open fun clear() = clearData()

    open fun clearData() = reset()

    open fun reset() = clearMarkup()

    open fun clearMarkup() {}

    open fun release() = onRelease()

    open fun onRelease() = onDestroy()

    open fun onDestroy() {}

    open fun onConfigChanged() = reload()

    open fun reload() = reloadConfig()

    open fun reloadConfig() = onRefresh()

    open fun onRefresh() {}
}

/** The chain-style reader under the name the Bigo rewarded adapter casts the params' reader to. */
typealias AdMetaDataExtractor = AdDataExtractor<*>
