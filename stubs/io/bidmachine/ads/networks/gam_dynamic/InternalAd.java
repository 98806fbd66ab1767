// Stand-in for BidMachine's dynamic GAM ad: its format, ad unit and price, and its deferred internal call,
// with no SDK behind it. Work handed to onBackground runs on one background thread; a paid event
// sets the price and tells the ad's listener.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public class InternalAd {
    public AdsFormat adsFormat;
    public Waterfall.Configuration.AdUnit adUnit;
    public double price;
    public boolean destroyed;
    public InternalAdListener internalAdListener;

    private static final java.util.concurrent.ExecutorService BACKGROUND = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "gam-background");
        thread.setDaemon(true);
        return thread;
    });

    public void onBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    /** The paid value, in the currency's units. */
    public void onPaidEvent(double value) {
        price = value;
        if (internalAdListener != null) {
            internalAdListener.onPaidEvent(this);
        }
    }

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

    public static void e(InternalAd ad, android.content.Context context, InternalLoadListener listener) {
    }

    public static void a(InternalAd ad) {
    }
}
