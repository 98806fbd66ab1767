package p.haeg.w;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The ad-quality SDK's record of what its search found for an ad (unnamed.AdEventDispatcher kind
 * 9): the ad and the object the search handed back.
 */
public final class RewardedAdSearchRecord {
    public Object ad;
    public Object found;

    public static void L(RewardedAdSearchRecord receiver, RewardedAd ad, Object found) {
        receiver.ad = ad;
        receiver.found = found;
    }
}
