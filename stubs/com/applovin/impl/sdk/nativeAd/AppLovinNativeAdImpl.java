// Stand-in for AppLovin's native ad (a type only).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {

    public static Object h(unnamed.NativeAdSource source, com.applovin.impl.h5 value) {
        return null;
    }
}
