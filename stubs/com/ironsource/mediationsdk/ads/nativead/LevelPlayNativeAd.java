// Stand-in for IronSource's native ad: its deferred internal call, with no SDK behind it.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad) {
    }
}
