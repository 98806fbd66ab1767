// Stand-in for the Pangle SDK's interstitial ad: shows nothing, there is no SDK behind it.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

public abstract class PAGInterstitialAd {
    public void show(Activity activity) {
    }
}
