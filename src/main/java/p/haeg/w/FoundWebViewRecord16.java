package p.haeg.w;

import android.webkit.WebView;

import kotlin.Unit;

/**
 * The ad-quality SDK's record of the WebView found for an ad (unnamed.InvokeDispatcher kind 16).
 */
public final class FoundWebViewRecord16 {
    public WebView webView;

    public Object a(WebView webView) {
        this.webView = webView;
        return Unit.INSTANCE;
    }
}
