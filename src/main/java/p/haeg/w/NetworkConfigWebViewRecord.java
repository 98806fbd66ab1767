package p.haeg.w;

import android.webkit.WebView;

/**
 * The ad-quality SDK's record of the WebView found for an ad network's configuration
 * (unnamed.AdEventDispatcher kind 6, through NetworkConfigWebViewRecord$a).
 */
public final class NetworkConfigWebViewRecord {
    public Object details;
    public WebView webView;
}
