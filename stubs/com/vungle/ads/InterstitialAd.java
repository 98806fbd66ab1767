// Stand-in for Vungle's interstitial ad (a type only, a BaseAd as Vungle's ads are).
package com.vungle.ads;

public class InterstitialAd extends BaseAd {
}
