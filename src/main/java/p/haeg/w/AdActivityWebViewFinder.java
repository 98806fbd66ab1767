package p.haeg.w;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;


import kotlin.Unit;

/**
 * The ad-quality SDK's record of the WebView found for an ad: d finds the WebView of an ad's
 * activity, g keeps the last one its search handed back (null when none).
 */
public final class AdActivityWebViewFinder {
    public WebView webView;

    /** The first WebView in the activity's window, depth first; null when it holds none. */
    public static Object d(Activity activity) {
        return findWebView(activity.getWindow().getDecorView());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Object g(AdActivityWebViewFinder receiver, WebView webView) {
        receiver.webView = webView;
        return Unit.INSTANCE;
    }
}
