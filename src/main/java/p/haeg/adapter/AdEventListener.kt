package p.haeg.adapter

import android.webkit.WebView

/** An ad network adapter as the extractors see it: told when the ad's WebView was found (or null). */
fun interface AdEventListener {
    fun onWebViewReady(webView: WebView?)
}
