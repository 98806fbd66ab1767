package p.haeg.w;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

/**
 * The ad-quality SDK's record of what its search found for an ad (unnamed.AdEventDispatcher kind
 * 5): the ad and the object the search handed back.
 */
public final class AdManagerInterstitialTracker {
    public Object ad;
    public Object found;
    public boolean enabled;

    /** Sets the SDK's paid-event listener on the ad (unnamed.InvokeDispatcher kind 18). */
    public static Object a(AdManagerInterstitialAd ad, com.google.android.gms.ads.OnPaidEventListener listener) {
        ad.setOnPaidEventListener(listener);
        return kotlin.Unit.INSTANCE;
    }

    /** Sets the ad's switch (unnamed.InvokeDispatcher kind 19). */
    public Object a(boolean enabled) {
        this.enabled = enabled;
        return kotlin.Unit.INSTANCE;
    }

    public static void L(AdManagerInterstitialTracker receiver, AdManagerInterstitialAd ad, Object found) {
        receiver.ad = ad;
        receiver.found = found;
    }
}
