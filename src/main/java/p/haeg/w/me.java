package p.haeg.w;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

/**
 * The ad-quality SDK's record of what its search found for an ad (unnamed.AdEventDispatcher kind
 * 5): the ad and the object the search handed back.
 */
public final class me {
    public Object ad;
    public Object found;

    public static void L(me receiver, AdManagerInterstitialAd ad, Object found) {
        receiver.ad = ad;
        receiver.found = found;
    }
}
