package p.haeg.w;

import android.webkit.WebView;


import kotlin.Unit;

/**
 * The ad-quality SDK's record of the WebView found for an ad: g keeps the last one its search
 * handed back (null when none).
 */
public final class ay {
    public WebView webView;

    public static Object g(ay receiver, WebView webView) {
        receiver.webView = webView;
        return Unit.INSTANCE;
    }
}
