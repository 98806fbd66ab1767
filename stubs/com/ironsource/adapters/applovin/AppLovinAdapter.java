// Stand-in for an SDK internal class (IronSource's AppLovin adapter): a target of unnamed.TaskRunnable's call, with no SDK behind it.
package com.ironsource.adapters.applovin;

public class AppLovinAdapter {
    public static void h(AppLovinAdapter adapter, com.applovin.adview.AppLovinAdView view, String placement) {
    }

    public static void g(AppLovinAdapter adapter, com.applovin.sdk.AppLovinSdkConfiguration configuration) {
    }
}
