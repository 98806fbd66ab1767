// Stand-in for Vungle's interstitial ad (a type only).
package com.vungle.ads;

public class InterstitialAd {
}
