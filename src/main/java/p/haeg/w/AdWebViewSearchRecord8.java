package p.haeg.w;

import android.webkit.WebView;

/**
 * The ad-quality SDK's record of what its search found for an ad (unnamed.AdEventDispatcher kind
 * 8): the ad and the object the search handed back.
 */
public final class AdWebViewSearchRecord8 {
    public Object ad;
    public Object found;

    public static void a(AdWebViewSearchRecord8 receiver, Object ad, WebView found) {
        receiver.ad = ad;
        receiver.found = found;
    }
}
