package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/** A Bigo banner, wrapped as [MediatorAdWrapper] wraps BidMachine's ads, reported as Bigo's. */
@Suppress("UNCHECKED_CAST")
internal class AdView(
    adView: Any,
    classNameList: List<String>?,
    adFormat: AdFormat,
    mediatorExtraData: MediatorExtraData,
    extractor: AdDataExtractor<*>,
    eventBus: EventBus,
) : MediatorAdWrapper(adView, classNameList, adFormat, mediatorExtraData, extractor as AdDataExtractor<Any?>, eventBus) {
    override val adSdk: AdSdk
        get() = AdSdk.BIGO_ADS
}

/** The Bigo rewarded adapter's name for the same wrapper. */
internal typealias AdViewTracker = AdView
