package p.haeg.w;

import android.webkit.WebView;

import kotlin.Unit;

/**
 * The ad-quality SDK's record of the WebView found for an ad (unnamed.InvokeDispatcher kind 14).
 */
public final class FoundWebViewRecord14 {
    public WebView webView;

    public Object a(WebView webView) {
        this.webView = webView;
        return Unit.INSTANCE;
    }
}
