// Stand-in for the Appodeal SDK core's unified adapter API: the base of the network ads, told when
// its ad is hidden.
package com.appodeal.ads.unified;

public abstract class UnifiedAd {
    public void onHide() {
    }
}
