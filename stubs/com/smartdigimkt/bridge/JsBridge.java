// Stand-in for an SDK's JavaScript bridge: a target of unnamed.DeferredCall's deferred calls, with no SDK behind it.
package com.smartdigimkt.bridge;

import android.webkit.WebView;
import com.smartdigimkt.callback.BridgeCallback;

public class JsBridge {
    public static void handleWebViewCall(JsBridge bridge, WebView webView, String first, String second) {
    }

    public static void handleCallbackCall(JsBridge bridge, BridgeCallback callback, String first, String second) {
    }
}
