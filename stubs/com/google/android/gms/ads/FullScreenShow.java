// The Google Mobile Ads stand-in's own (not SDK API): one show of a full-screen ad. It starts the
// ad's activity (the mediated network's through its adapter's showAd, Google's own AdActivity
// otherwise), and what that activity reports reaches the ad's callbacks: shown, the impression with
// the paid event of the served bid's value (where the response has one) and the reward once it is
// up, each click, and dismissed when it finishes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class FullScreenShow implements MediationRewardedAdCallback, MediationInterstitialAdCallback {
    private final FullScreenContentCallback callback;
    private final OnPaidEventListener paidListener;
    private final AdValue value;
    private final Runnable reward;

    public FullScreenShow(FullScreenContentCallback callback, OnPaidEventListener paidListener,
            ResponseInfo responseInfo, Runnable reward) {
        this.callback = callback;
        this.paidListener = paidListener;
        this.value = responseInfo != null ? responseInfo.getServedValue() : null;
        this.reward = reward;
    }

    /** Starts the ad's activity from the host's activity. */
    public void start(Activity activity, Object mediatedAd) {
        if (mediatedAd instanceof MediationRewardedAd) {
            ((MediationRewardedAd) mediatedAd).showAd(activity, this);
            return;
        }
        if (mediatedAd instanceof MediationInterstitialAd) {
            ((MediationInterstitialAd) mediatedAd).showAd(activity, this);
            return;
        }
        AdActivity.next = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    @Override
    public void onAdOpened() {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    @Override
    public void reportAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
        if (paidListener != null && value != null) {
            paidListener.onPaidEvent(value);
        }
    }

    @Override
    public void onUserEarnedReward() {
        if (reward != null) {
            reward.run();
        }
    }

    @Override
    public void reportAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
