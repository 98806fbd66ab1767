// Stand-in for Google Mobile Ads' mediation banner callback: the reports a banner adapter makes.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {
    void onAdOpened();

    void reportAdClicked();

    void reportAdImpression();
}
