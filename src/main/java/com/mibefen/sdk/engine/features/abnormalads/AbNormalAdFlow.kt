package com.mibefen.sdk.engine.features.abnormalads

import com.mibefen.sdk.engine.adformat.AdFormat
import p.haeg.adapter.AbnormalAdManager
import p.haeg.adapter.AdAction
import p.haeg.adapter.AdEventType
import p.haeg.adapter.EventBusParams

/**
 * Watches a full-screen ad until it closes: the close is the user's return to the app, whose time
 * the stored abnormal-ad records get ([AbnormalAdManager.updateReturnToAppTimestamp]).
 */
class AbNormalAdFlow(private val adFormat: AdFormat?) : AdAction() {

    override fun create(onDoneCallback: () -> Unit): AdAction? =
        if (adFormat?.isFullScreenFormat() == true) super.create(onDoneCallback) else null

    override fun fillEventsData() {
        eventsData.add(EventBusParams(AdEventType.ON_AD_CLOSED) { _: Any? -> performAction() })
    }

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        AbnormalAdManager.updateReturnToAppTimestamp(System.currentTimeMillis())
        stop()
    }

    override fun releaseResources() {}

    override fun stop() {
        releaseResources()
        finish()
    }
}
