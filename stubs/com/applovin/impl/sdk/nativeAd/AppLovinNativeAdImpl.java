// Stand-in for AppLovin's native ad (a type only).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
