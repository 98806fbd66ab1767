// Stand-in for AppLovin's native ad placer: its deferred internal call, with no SDK behind it.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }
}
