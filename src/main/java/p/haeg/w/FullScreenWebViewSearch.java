package p.haeg.w;

import android.app.Activity;
import android.webkit.WebView;

import kotlin.Unit;

/**
 * The ad-quality SDK's WebView search in a full-screen ad's activity: e finds the activity's
 * WebView, g keeps the one a search handed back (null when none).
 */
public final class FullScreenWebViewSearch {
    public WebView webView;

    public static Object e(Activity activity) {
        return AdActivityWebViewFinder.d(activity);
    }

    public static Object g(FullScreenWebViewSearch receiver, WebView webView) {
        receiver.webView = webView;
        return Unit.INSTANCE;
    }
}
