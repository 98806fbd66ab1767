// Stand-in for the Pangle SDK's rewarded ad: shows nothing, there is no SDK behind it.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

public abstract class PAGRewardedAd {
    public void show(Activity activity) {
    }
}
