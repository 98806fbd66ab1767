// Stand-in for BidMachine's dynamic GAM ad: its deferred internal call, with no SDK behind it.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {
    public static void a(InternalAd ad) {
    }
}
