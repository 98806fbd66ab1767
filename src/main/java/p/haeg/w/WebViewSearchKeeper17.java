package p.haeg.w;

/**
 * An ad-quality SDK part that keeps the WebView its search handed back, as WebViewSearchKeeper does
 * (unnamed.InvokeDispatcher kind 17 through its callback type a, and unnamed.CallbackDispatcher2).
 */
public final class WebViewSearchKeeper17 extends WebViewSearchKeeper {
    /** Told the WebView a search found (null when none). */
    public interface a extends WebViewSearchKeeper.a {
    }
}
