// Stand-in for Start.io's native ad details: its deferred internal call, with no SDK behind it.
package com.startapp.sdk.ads.nativead;

public class NativeAdDetails {
    public static void a(Object[] args) {
    }
}
