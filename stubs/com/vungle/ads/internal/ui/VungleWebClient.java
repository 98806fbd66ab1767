// Stand-in for Vungle's ad WebView client: a target of unnamed.DispatchRunnable6's call, with no SDK behind it.
package com.vungle.ads.internal.ui;

public class VungleWebClient {
    public static void e(boolean value, VungleWebClient client) {
    }
}
