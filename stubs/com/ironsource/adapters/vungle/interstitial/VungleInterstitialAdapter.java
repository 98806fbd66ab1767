// Stand-in for an SDK internal class (VungleInterstitialAdapter): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.ironsource.adapters.vungle.interstitial;

public class VungleInterstitialAdapter {
    public static void a(com.vungle.ads.InterstitialAd ad) {
    }
}
