// Stand-in for the Pangle SDK's rewarded ad: shows nothing, there is no SDK behind it. It holds
// the ad response it was loaded with, where one was handed in.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

public abstract class PAGRewardedAd {
    private final String adResponse;

    protected PAGRewardedAd() {
        this(null);
    }

    protected PAGRewardedAd(String adResponse) {
        this.adResponse = adResponse;
    }

    public void show(Activity activity) {
    }
}
