// Stand-in for an SDK internal class (BidMachine's dynamic GAM full-screen ad): a target of unnamed.TaskRunnable's call, with no SDK behind it.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalFullscreenAd extends InternalAd {
    public static void i(InternalFullscreenAd ad, android.app.Activity activity, InternalFullscreenAdPresentListener listener) {
    }
}
