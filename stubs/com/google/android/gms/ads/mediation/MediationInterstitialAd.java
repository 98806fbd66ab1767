// Stand-in for Google Mobile Ads' MediationInterstitialAd: a network's interstitial as its adapter
// hands it to the SDK. No member of it is called.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAd {
}
