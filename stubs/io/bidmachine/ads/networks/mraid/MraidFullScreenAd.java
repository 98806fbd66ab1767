// Stand-in for BidMachine's MRAID full-screen ad: its deferred internal call, with no SDK behind it.
package io.bidmachine.ads.networks.mraid;

public class MraidFullScreenAd {
    public static void b(MraidFullScreenAd ad) {
    }
}
