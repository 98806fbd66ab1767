// Stand-in for the Appodeal SDK core's unified adapter API: the events of a full-screen ad.
package com.appodeal.ads.unified;

public abstract class UnifiedFullscreenAdCallback extends UnifiedAdCallback {
    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdClosed() {
    }
}
