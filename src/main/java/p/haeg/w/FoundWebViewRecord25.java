package p.haeg.w;

import android.webkit.WebView;

import kotlin.Unit;

/**
 * The ad-quality SDK's record of the WebView found for an ad (unnamed.InvokeDispatcher kind 25).
 */
public final class FoundWebViewRecord25 {
    public WebView webView;

    public static Object g(FoundWebViewRecord25 receiver, WebView webView) {
        receiver.webView = webView;
        return Unit.INSTANCE;
    }
}
