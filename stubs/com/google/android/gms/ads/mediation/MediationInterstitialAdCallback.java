// Stand-in for Google Mobile Ads' MediationInterstitialAdCallback: a mediated interstitial's callback.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
}
