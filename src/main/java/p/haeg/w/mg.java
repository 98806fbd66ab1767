package p.haeg.w;

import android.webkit.WebView;

import kotlin.Unit;

/**
 * An ad-quality SDK part whose WebView search result a keeps (unnamed.InvokeDispatcher kind 20).
 */
public final class mg {
    public static final class a {
        public WebView webView;

        public Object a(WebView webView) {
            this.webView = webView;
            return Unit.INSTANCE;
        }
    }
}
