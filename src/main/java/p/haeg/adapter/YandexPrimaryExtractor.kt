package p.haeg.adapter

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * Finds the WebView of a Yandex banner in the ad handed over, as deep as the banner config's
 * "webView" section allows; the banner is ready once its WebView is found.
 */
open class YandexPrimaryExtractor(private val config: YandexBannerConfig?) : AdDataExtractor<Any>() {

    private var webView: WeakReference<WebView>? = null

    override fun getData(): Any? = webView?.get()

    fun isReady(): Boolean = webView?.get() != null

    override fun loadAd(adView: WeakReference<Any>) {
        val found = ObjectFactory.findObject(
            ReflectionId.YANDEX_BANNER_WV,
            WebView::class.java,
            adView.get(),
            config?.webViewDetails()?.md,
        ) ?: return
        webView = WeakReference(found)
    }
}
