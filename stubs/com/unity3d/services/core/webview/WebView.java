// Stand-in for Unity Ads' internal WebView: runs a script and hands its result to the callback; here a deferred call that does nothing.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public static void b(WebView webView, String script, ValueCallback callback) {
    }

    public static androidx.core.view.WindowInsetsCompat a(WebView webView, android.view.View view, androidx.core.view.WindowInsetsCompat insets) {
        return insets;
    }
}
