package p.haeg.w;

import android.webkit.WebView;

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;

/** Hands the WebView found for a network configuration to its record. */
public final class NetworkConfigWebViewRecord$a {
    public static void a(NetworkConfigWebViewRecord receiver, RefGenericConfigAdNetworksDetails details, WebView webView) {
        receiver.details = details;
        receiver.webView = webView;
    }
}
