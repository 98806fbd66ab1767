// Stand-in for BidMachine's GAM ad: its deferred internal call, with no SDK behind it.
package io.bidmachine.ads.networks.gam;

public class InternalGAMAd {
    public static void b(InternalGAMAd ad, android.content.Context context, InternalLoadListener listener) {
    }

    public static void d(InternalGAMAd ad) {
    }
}
