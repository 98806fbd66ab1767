// Stand-in for BidMachine's dynamic GAM ad: its format, ad unit and price, and its deferred internal call,
// with no SDK behind it.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public class InternalAd {
    public AdsFormat adsFormat;
    public Waterfall.Configuration.AdUnit adUnit;
    public double price;
    public boolean destroyed;

    public AdsFormat getAdsFormat() {
        return adsFormat;
    }

    public Waterfall.Configuration.AdUnit getAdUnit() {
        return adUnit;
    }

    public double getPrice() {
        return price;
    }

    public void destroy() {
        destroyed = true;
    }

    public static void a(InternalAd ad) {
    }
}
