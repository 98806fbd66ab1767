package p.haeg.w;

import com.applovin.mediation.MaxAd;

/**
 * The ad-quality SDK's receiver of a MAX ad (unnamed.DispatchRunnable7 kind 22): it keeps the last
 * ad it was handed for the SDK's analysis, and what a search found for it (unnamed.AdEventDispatcher
 * kind 0).
 */
public final class MaxAdReceiver {
    public MaxAd lastAd;
    public Object found;

    public static void c(MaxAdReceiver receiver, MaxAd ad, Object found) {
        receiver.lastAd = ad;
        receiver.found = found;
    }

    public static void a(MaxAdReceiver receiver, MaxAd ad) {
        receiver.lastAd = ad;
    }
}
