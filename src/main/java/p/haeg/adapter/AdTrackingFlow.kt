package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks one ad's life on the bus: it finishes when the ad is closed or blocked, so the
 * FeatureManager's features are all done no earlier than the ad's end.
 */
class AdTrackingFlow(
    coroutineScope: CoroutineScope,
    private val adFormat: AdFormat?,
) : AdAction() {

    override fun create(onDoneCallback: () -> Unit): AdAction? =
        if (adFormat != null) super.create(onDoneCallback) else null

    override fun fillEventsData() {
        eventsData.add(EventBusParams(AdEventType.ON_AD_CLOSED) { _: Any? -> stop() })
        eventsData.add(EventBusParams(AdEventType.ON_AD_BLOCKED) { _: Any? -> stop() })
    }

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {}

    override fun releaseResources() {}

    override fun stop() {
        releaseResources()
        finish()
    }
}
