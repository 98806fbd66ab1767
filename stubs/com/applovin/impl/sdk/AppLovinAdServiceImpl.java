// Stand-in for AppLovin's ad service: hands a received ad, or a failed load's error code, to its load listener.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {
    public static void f(AppLovinAdServiceImpl service, com.applovin.sdk.AppLovinAd ad, AppLovinAdLoadListener listener) {
        listener.adReceived(ad);
    }

    public static void b(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(error.code);
    }

    public static void e(AppLovinAdLoadListener listener, com.applovin.impl.sdk.ad.b ad) {
        listener.adReceived(ad);
    }
}
