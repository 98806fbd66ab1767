// Stand-in for AppLovin's native ad view: its deferred internal call, with no SDK behind it.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
    }
}
