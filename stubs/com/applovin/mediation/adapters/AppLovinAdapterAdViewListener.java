// Stand-in for the AppLovin adapter's ad view listener: a target of unnamed.DispatchRunnable7's call, with no SDK behind it.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
