// Stand-in for the Appodeal SDK core's unified adapter API: the events of a rewarded ad.
package com.appodeal.ads.unified;

public abstract class UnifiedRewardedCallback extends UnifiedFullscreenAdCallback {
    public void onAdFinished() {
    }
}
