package p.haeg.w;

import android.webkit.WebView;

import kotlin.Unit;

/**
 * An ad-quality SDK part that keeps the WebView its search handed back (unnamed.InvokeDispatcher kind 10 through
 * its callback type a, and unnamed.CallbackDispatcher2).
 */
public class WebViewSearchKeeper {
    public WebView webView;

    /** Told the WebView a search found (null when none). */
    public interface a {
        Unit a(WebView webView);
    }

    public Unit a(WebView webView) {
        this.webView = webView;
        return Unit.INSTANCE;
    }
}
