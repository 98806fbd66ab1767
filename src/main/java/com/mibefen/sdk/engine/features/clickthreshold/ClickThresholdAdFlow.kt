/*
 * An AdAction whose bus handlers do the counting. create reads the threshold and returns no flow
 * for other formats or a zero threshold. On display the tracker is handed the ad's view and
 * reports the ad's activity back into adActivity. Each click raises an atomic count, and a click
 * that reaches the threshold runs prepareAction. That step closes the ad, posts the two events and
 * stops. A close before that only stops. Both ways end in releaseResources and finish.
 */
package com.mibefen.sdk.engine.features.clickthreshold

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p.haeg.adapter.AdAction
import p.haeg.adapter.AdEventType
import p.haeg.adapter.EventBus
import p.haeg.adapter.EventBusParams
import p.haeg.adapter.FullScreenAdTracker
import p.haeg.adapter.MibeFenInternal
import p.haeg.adapter.closeForegroundObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the clicks on one full-screen ad; at the network's threshold (SDK config
 * "clickThreshold") the foreground object (or else the ad's activity) is closed and the bus
 * hears, once, ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD and ON_AD_BLOCKED (clicks threshold).
 * Without a threshold no flow is created.
 */
class ClickThresholdAdFlow(
    private var eventBus: EventBus?,
    private val coroutineScope: CoroutineScope,
    mediationSdk: AdSdk,
    private val adSdk: AdSdk,
    private val adFormat: AdFormat,
    displayActivityClassNameList: List<String>,
    private var getForegroundClosableObject: (() -> Any?)?,
) : AdAction() {
    /**
     * Set in create. A flow that create returns has a threshold of at least 1, so with a threshold
     * of 1 the very first click triggers the block.
     */
    private var threshold = 0
    /**
     * Atomic, so click callbacks arriving together still each get their own count.
     */
    private val clicks = AtomicInteger(0)
    private val tracker = FullScreenAdTracker()
    private var adActivity: Any? = null

    init {
        tracker.configure(adFormat, displayActivityClassNameList) { activity -> adActivity = activity }
    }

    override fun create(onDoneCallback: () -> Unit): AdAction? {
        // Read on every create, so a reloaded config applies to flows created afterwards. A
        // configured 2.9 is truncated to 2.
        threshold = MibeFenInternal.clickThresholdManager.getThreshold(adFormat, adSdk)
        return if (adFormat.isFullScreenFormat() && threshold > 0) super.create(onDoneCallback) else null
    }

    override fun fillEventsData() {
        eventsData.add(EventBusParams(AdEventType.ON_AD_DISPLAYED) { view: Any? -> tracker.onAdViewDisplayed(view) })
        // With a threshold of 3, the first and second clicks pass. The third makes incrementAndGet
        // return 3, which is at least 3, so performAction runs with the clicked ad.
        eventsData.add(EventBusParams(AdEventType.ON_AD_CLICKED) { ad: Any? ->
            if (clicks.incrementAndGet() >= threshold) performAction(ad)
        })
        eventsData.add(EventBusParams(AdEventType.ON_AD_CLOSED) { _: Any? -> stop() })
    }

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        // The host's closable object comes first, then the tracked activity, and either may be
        // null. It is captured here because stop() below clears both before the launched close
        // runs.
        val closable = getForegroundClosableObject?.invoke() ?: adActivity
        coroutineScope.launch(Dispatchers.Main) { closeForegroundObject(closable) }
        // Both posts have to come before stop(), which sets eventBus to null and would turn them
        // into no-ops.
        eventBus?.post(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD, data)
        eventBus?.post(AdEventType.ON_AD_BLOCKED, arrayOf(AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD))
        stop()
    }

    override fun releaseResources() {
        tracker.release()
        adActivity = null
        getForegroundClosableObject = null
        eventBus = null
    }

    override fun stop() {
        releaseResources()
        finish()
    }
}
