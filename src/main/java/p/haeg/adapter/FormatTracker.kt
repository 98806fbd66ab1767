package p.haeg.adapter

import android.view.View
import android.webkit.WebView
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * InterstitialAdFactory's extractor: tells whether the loaded full-screen ad is shown in a
 * WebView (the ad itself or one in its view tree) and keeps that WebView weakly for the adapter.
 */
class FormatTracker(val adFormat: AdFormat) : AdDataExtractor2<Any?>() {

    private var webViewRef: WeakReference<WebView>? = null

    val webView: WebView? get() = webViewRef?.get()

    override val adDataType: AdDataType get() = if (isWebViewAd()) AdDataType.MRAID else AdDataType.UNKNOWN
    override val rendererType: CreativeType2 get() = if (isWebViewAd()) CreativeType2.HTML else CreativeType2.UNKNOWN
    override val data: Any? get() = null
    override val vastMarkupData: String? get() = null
    override val mraidMarkupData: String? get() = null
    override var creativeId: String = ""
    override val adLoadType: AdLoadType? get() = null

    fun setAdReference(adReference: WeakReference<Any?>) = extractAdData(adReference)

    override fun extractAdData(adNetworkView: WeakReference<Any?>) {
        webViewRef = WebViewFinder.findWebView(adNetworkView.get() as? View)?.let { WeakReference(it) }
    }

    fun isWebViewAd(): Boolean = webView != null

    override fun onAdDisplayed() {}

    override fun clearData() {
        webViewRef = null
    }
}
