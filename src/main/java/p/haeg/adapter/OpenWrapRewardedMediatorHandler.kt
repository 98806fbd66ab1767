package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/** The OpenWrap rewarded ad as the features watch it: a mediated ad of the OPEN_WRAP_DFP network. */
internal class OpenWrapRewardedMediatorHandler(
    adView: Any,
    displayActivities: List<String>?,
    adFormat: AdFormat,
    mediatorExtraData: MediatorExtraData,
    extractor: AdDataExtractor<Any?>,
    eventBus: EventBus,
) : MediatorAdWrapper(adView, displayActivities, adFormat, mediatorExtraData, extractor, eventBus) {
    override val adSdk: AdSdk
        get() = AdSdk.OPEN_WRAP_DFP
}
