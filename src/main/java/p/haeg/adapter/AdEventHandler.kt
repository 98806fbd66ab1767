package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/** A Moloco full-screen ad, wrapped as [MediatorAdWrapper] wraps BidMachine's, reported as Moloco's. */
internal class AdEventHandler(
    adView: Any,
    displayActivities: List<String>?,
    adFormat: AdFormat,
    mediatorExtraData: MediatorExtraData,
    extractor: AdDataExtractor<Any?>,
    adEventSource: EventBus,
) : MediatorAdWrapper(adView, displayActivities, adFormat, mediatorExtraData, extractor, adEventSource) {
    override val adSdk: AdSdk
        get() = AdSdk.MOLOCO
}
