package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * What a native ad's holder hands with its JSON extractor: the ad, its format, the mediation's data
 * and the reader of the mediated ad, which reads the ad as it is handed over.
 */
class NativeExtractorParams(
    val adObject: Any?,
    val extractorParams: Any?,
    val adFormat: AdFormat,
    val mediatorExtraData: MediatorExtraData,
    val mediatedAdData: MediatedAdData,
    val eventBus: EventBus
) {
    init {
        adObject?.let { mediatedAdData.collectData(WeakReference(it)) }
    }
}
