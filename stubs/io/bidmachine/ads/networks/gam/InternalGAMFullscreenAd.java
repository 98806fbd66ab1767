// Stand-in for an SDK internal class (BidMachine's GAM full-screen ad): a target of unnamed.TaskRunnable's call, with no SDK behind it.
package io.bidmachine.ads.networks.gam;

public class InternalGAMFullscreenAd extends InternalGAMAd {
    public static void h(InternalGAMFullscreenAd ad, android.app.Activity activity, InternalGAMFullscreenAdPresentListener listener) {
    }
}
