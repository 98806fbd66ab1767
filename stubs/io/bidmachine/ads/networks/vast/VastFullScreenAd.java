// Stand-in for an SDK internal class (VastFullScreenAd): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package io.bidmachine.ads.networks.vast;

public class VastFullScreenAd {
    public static void a(VastFullScreenAd target) {
    }
}
