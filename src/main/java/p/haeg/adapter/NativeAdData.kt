package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * A Vungle native ad as NativeAdAdapter hands it on: wrapped as [MediatorAdWrapper] wraps the
 * networks' ads (its view, else the ad itself), its creative read by the holder's reader, reported
 * as Vungle's.
 */
@Suppress("UNCHECKED_CAST")
internal class NativeAdData(
    adObject: Any,
    adView: Any?,
    mediatorExtraData: MediatorExtraData,
    format: AdFormat,
    dataExtractor: AdDataExtractor<*>,
    eventBus: EventBus,
) : MediatorAdWrapper(adView ?: adObject, null, format, mediatorExtraData, dataExtractor as AdDataExtractor<Any?>, eventBus) {
    override val adSdk: AdSdk
        get() = AdSdk.VUNGLE
}

/** NativeAdAdapter's reader of the loaded ad's own payload (raw or encoded JSON). */
typealias NativeMarkupData = AdMarkupData2
