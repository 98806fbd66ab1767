// Stand-in for BidMachine's dynamic GAM ad: its format and ad unit, and its deferred internal call,
// with no SDK behind it.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;

public class InternalAd {
    public AdsFormat adsFormat;
    public Object adUnit;

    public AdsFormat getAdsFormat() {
        return adsFormat;
    }

    public Object getAdUnit() {
        return adUnit;
    }

    public static void a(InternalAd ad) {
    }
}
