// Stand-in for the Google Mobile Ads mediation adapter for Moloco: a rewarded or interstitial load
// makes the Moloco SDK's full-screen ad from the bid response it is given, and the adapter, holding
// it, is the ad it hands the SDK. Nothing is rendered.
package com.google.ads.mediation.moloco;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.moloco.sdk.publisher.FullscreenAd;

public class MolocoMediationAdapter extends Adapter implements MediationRewardedAd, MediationInterstitialAd {
    private FullscreenAd rewardedAd;
    private FullscreenAd interstitialAd;

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        rewardedAd = new FullscreenAd(configuration.getBidResponse());
        callback.onSuccess(this);
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration configuration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        interstitialAd = new FullscreenAd(configuration.getBidResponse());
        callback.onSuccess(this);
    }
}
