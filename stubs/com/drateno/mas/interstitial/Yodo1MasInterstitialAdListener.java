// Stand-in for the com.drateno.mas SDK's interstitial ad listener: load, open and close events.
package com.drateno.mas.interstitial;

import com.drateno.mas.error.Yodo1MasError;

public interface Yodo1MasInterstitialAdListener {

    void onInterstitialAdLoaded(Yodo1MasInterstitialAd ad);

    void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd ad, Yodo1MasError error);

    void onInterstitialAdOpened(Yodo1MasInterstitialAd ad);

    void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd ad, Yodo1MasError error);

    void onInterstitialAdClosed(Yodo1MasInterstitialAd ad);
}
