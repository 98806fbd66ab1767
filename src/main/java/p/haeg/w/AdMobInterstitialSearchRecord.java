package p.haeg.w;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The ad-quality SDK's record of what its search found for an ad (unnamed.AdEventDispatcher kind
 * 4): the ad and the object the search handed back.
 */
public final class AdMobInterstitialSearchRecord {
    public Object ad;
    public Object found;

    /** Sets the SDK's paid-event listener on the ad. */
    public static Object a(InterstitialAd ad, com.google.android.gms.ads.OnPaidEventListener listener) {
        ad.setOnPaidEventListener(listener);
        return kotlin.Unit.INSTANCE;
    }

    public static void b(AdMobInterstitialSearchRecord receiver, InterstitialAd ad, Object found) {
        receiver.ad = ad;
        receiver.found = found;
    }
}
