package com.mibefen.sdk.engine.features.abnormalads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import p.haeg.adapter.AbnormalAdManager
import p.haeg.adapter.AdAction
import p.haeg.adapter.AdEventType
import p.haeg.adapter.EventBusParams

/**
 * Watches a full-screen ad until it closes: its display stores its abnormal-ad record (format,
 * mediation and network, the time it took the screen), and the close is the user's return to the
 * app, whose time the stored records get ([AbnormalAdManager.updateReturnToAppTimestamp]).
 */
class AbNormalAdFlow(private val adFormat: AdFormat?, private val mediation: AdSdk = AdSdk.NONE, private val adNetwork: AdSdk = AdSdk.NONE) : AdAction() {

    override fun create(onDoneCallback: () -> Unit): AdAction? =
        if (adFormat?.isFullScreenFormat() == true) super.create(onDoneCallback) else null

    override fun fillEventsData() {
        eventsData.add(EventBusParams(AdEventType.ON_AD_DISPLAYED) { _: Any? ->
            AbnormalAdManager.addRecord(JSONObject().put("padf", adFormat?.id).put("mediation", mediation.id).put("ad_network", adNetwork.id).toString(), System.currentTimeMillis())
        })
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
