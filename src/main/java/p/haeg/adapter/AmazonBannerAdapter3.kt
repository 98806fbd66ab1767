package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An Amazon banner as the verification sees it, made from the banner's view: its ad unit and the
 * banner config. It looks for the banner's MRAID WebView in the view, in the adapter's scope, and
 * hands it to the features.
 */
internal class AmazonBannerAdapter3(
    private val mediatorExtraData: MediatorExtraData?,
    adView: Any?,
    mediaIntegrationType: EventBus,
    adNetworkManager: CoroutineScope,
    private val ahConfig: BannerConfig3,
) : ForegroundAdBlockingTracker(null, mediaIntegrationType), AdPlayerState {
    override val adSdk: AdSdk get() = AdSdk.AMAZON
    override val creativeId: String? get() = mediatorExtraData?.creativeId
    override val extractor: AdDataExtractor2<*>? = null
    override val adConfig: Any? get() = ahConfig

    init {
        viewRef = java.lang.ref.WeakReference(adView)
        val webViewHandler = WebViewHandler(mediaIntegrationType)
        adNetworkManager.launch {
            val webView = ObjectFactory.findObject(
                ReflectionId.AMAZON_GAM_BANNER_MRAID_WEBVIEW, WebView::class.java, view, ahConfig.webView.md
            )
            withContext(Dispatchers.Main) { webViewHandler.onWebViewFound(webView) }
        }
    }

    override fun getAdUnitId(): String = mediatorExtraData?.adUnitId ?: ""

    override fun stop() {}

    override fun release() {
        super.release()
        mediatorExtraData?.release()
    }
}
