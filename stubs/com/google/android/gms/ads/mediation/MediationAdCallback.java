// Stand-in for Google Mobile Ads' MediationAdCallback: how a mediation adapter reports what its
// full-screen ad did.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
