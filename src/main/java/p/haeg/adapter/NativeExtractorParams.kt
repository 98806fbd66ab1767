package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat

/** What a native ad's holder hands with its JSON extractor: the ad, its format, the mediation's data and the reader of the mediated ad. */
class NativeExtractorParams(
    val adObject: Any?,
    val extractorParams: Any?,
    val adFormat: AdFormat,
    val mediatorExtraData: MediatorExtraData,
    val mediatedAdData: MediatedAdData,
    val eventBus: EventBus
)
