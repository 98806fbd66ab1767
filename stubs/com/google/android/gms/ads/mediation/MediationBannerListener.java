// Stand-in for Google Mobile Ads' mediation banner listener: the reports called here.
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
    void onAdLoaded(Object adapter);

    void onAdFailedToLoad(Object adapter, com.google.android.gms.ads.AdError error);

    void onAdClicked(Object adapter);

    void onAdOpened(Object adapter);

    void onAdClosed(Object adapter);

    void onAdLeftApplication(Object adapter);
}
