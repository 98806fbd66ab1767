package p.haeg.adapter

import android.webkit.WebView

/**
 * Takes the WebView an adapter found in its ad and hands it to the features watching the ad, as
 * the place where the ad's player lives.
 */
class WebViewHandler(private val eventBus: EventBus) : AdEventListener {
    override fun onWebViewReady(webView: WebView?) = onWebViewFound(webView)

    fun onWebViewFound(webView: WebView?) {
        webView?.let { eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, it) }
    }
}
