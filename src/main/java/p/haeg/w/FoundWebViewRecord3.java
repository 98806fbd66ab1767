package p.haeg.w;

import android.webkit.WebView;

import kotlin.Unit;

/**
 * The ad-quality SDK's record of the WebView found for an ad (unnamed.InvokeDispatcher kind 3).
 */
public final class FoundWebViewRecord3 {
    public WebView webView;

    public static Object g(FoundWebViewRecord3 receiver, WebView webView) {
        receiver.webView = webView;
        return Unit.INSTANCE;
    }
}
