package p.haeg.w;

import com.applovin.mediation.MaxAd;

/**
 * The ad-quality SDK's record of what its search found for an ad (unnamed.AdEventDispatcher kind
 * 3): the ad and the object the search handed back.
 */
public final class MaxAdSearchRecord2 {
    public Object ad;
    public Object found;

    public static void c(MaxAdSearchRecord2 receiver, MaxAd ad, Object found) {
        receiver.ad = ad;
        receiver.found = found;
    }
}
