// Stand-in for AppLovin's full-screen ad: its deferred internal calls, with no SDK behind them.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void m(MaxFullscreenAdImpl ad) {
    }

    public static class b {
        public static void d(b state) {
        }
    }

    public static void p(MaxFullscreenAdImpl ad, android.app.Activity activity, android.content.Context context, com.applovin.impl.i item) {
    }

    public static void d(MaxFullscreenAdImpl ad, String first, String second, android.app.Activity activity) {
    }
}
