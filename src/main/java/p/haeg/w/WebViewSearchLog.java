package p.haeg.w;

import android.webkit.WebView;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;

/**
 * The ad-quality SDK's record of WebView searches: a search for an ad's WebView hands its result to
 * g with the ad and the time (ms) the search started. For each ad it keeps the WebView found (null
 * when none) and how long the search took.
 */
public final class WebViewSearchLog {
    private final Map<Object, WebView> webViews = new WeakHashMap<>();
    private final Map<Object, Long> searchMillis = new WeakHashMap<>();

    public static Object g(WebViewSearchLog receiver, Object ad, long startTime, WebView webView) {
        receiver.webViews.put(ad, webView);
        receiver.searchMillis.put(ad, System.currentTimeMillis() - startTime);
        return Unit.INSTANCE;
    }
}
