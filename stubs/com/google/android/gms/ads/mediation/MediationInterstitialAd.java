// Stand-in for Google Mobile Ads' MediationInterstitialAd: a network's interstitial as its adapter
// hands it to the SDK, which shows it (the stand-in's SDK hands over the ad's callback at the show).
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context, MediationInterstitialAdCallback callback);
}
