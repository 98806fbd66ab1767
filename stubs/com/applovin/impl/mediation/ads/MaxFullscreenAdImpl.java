// Stand-in for AppLovin's full-screen ad: its deferred internal calls, with no SDK behind them.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void m(MaxFullscreenAdImpl ad) {
    }

    public static class b {
        public static void d(b state) {
        }
    }
}
