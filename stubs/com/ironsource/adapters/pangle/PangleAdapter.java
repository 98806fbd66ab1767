// Stand-in for IronSource's Pangle adapter: its deferred show calls, run on the main thread.
package com.ironsource.adapters.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

public class PangleAdapter {
    public static void g(PAGRewardedAd ad, Activity activity) {
        ad.show(activity);
    }

    public static void k(PAGInterstitialAd ad, Activity activity) {
        ad.show(activity);
    }

    /** The adapter's deferred init-failure report; without the SDK there is no listener to tell. */
    public static void h(PangleAdapter adapter, String message) {
    }
}
