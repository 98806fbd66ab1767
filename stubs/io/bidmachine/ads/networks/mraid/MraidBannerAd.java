// Stand-in for BidMachine's MRAID banner: its deferred internal call, with no SDK behind it.
package io.bidmachine.ads.networks.mraid;

public class MraidBannerAd {
    public static void b(MraidBannerAd ad) {
    }

    public static void a(MraidBannerAd ad, boolean value) {
    }
}
