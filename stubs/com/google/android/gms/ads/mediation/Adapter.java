// Stand-in for Google Mobile Ads' mediation Adapter: the base of a network's adapter, which the
// SDK makes by its class and asks to load the network's ad. A format that the adapter does not
// load fails, as the SDK's base does.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public abstract class Adapter {
    public abstract void loadRewardedAd(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback);

    public void loadInterstitialAd(MediationInterstitialAdConfiguration configuration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        callback.onFailure(new AdError(7, getClass().getSimpleName() + " does not support interstitial ads.", "com.google.android.gms.ads"));
    }

    public void loadRewardedInterstitialAd(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        callback.onFailure(new AdError(7, getClass().getSimpleName() + " does not support rewarded interstitial ads.", "com.google.android.gms.ads"));
    }
}
