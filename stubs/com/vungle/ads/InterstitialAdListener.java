// Stand-in for Vungle's interstitial ad listener.
package com.vungle.ads;

public interface InterstitialAdListener extends BaseAdListener {
}
