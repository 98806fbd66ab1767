// Stand-in for Google Mobile Ads' mediation interstitial listener: the reports called here.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdLoaded(Object adapter);

    void onAdClicked(Object adapter);

    void onAdOpened(Object adapter);

    void onAdLeftApplication(Object adapter);
}
