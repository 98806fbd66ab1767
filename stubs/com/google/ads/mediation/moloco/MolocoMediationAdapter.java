// Stand-in for the Google Mobile Ads mediation adapter for Moloco: a rewarded or interstitial load
// makes the Moloco SDK's full-screen ad from the bid response it is given, and the adapter, holding
// it, is the ad it hands the SDK. A show starts Moloco's full-screen activity, whose reports reach
// the ad's callback.
package com.google.ads.mediation.moloco;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity;

import java.lang.ref.WeakReference;

/**
 * Loads a Moloco full-screen ad from the bid response and shows it in Moloco's full-screen
 * activity, whose shown, click and close reports reach the ad's callback. In this stub, each load
 * reports success at once and never fails, unlike the public adapter, which loads through the
 * Moloco SDK and can report an error.
 */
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

    @Override
    public void showAd(Context context, MediationRewardedAdCallback callback) {
        show(context, rewardedAd, callback, callback::onUserEarnedReward);
    }

    @Override
    public void showAd(Context context, MediationInterstitialAdCallback callback) {
        show(context, interstitialAd, callback, () -> { });
    }

    private static void show(Context context, FullscreenAd ad, MediationAdCallback callback, Runnable reward) {
        FullscreenWebviewActivity.e0 = new WeakReference<>(ad);
        FullscreenWebviewActivity.h0 = (reason, skipped) -> callback.onAdClosed();
        FullscreenWebviewActivity.i0 = new FullscreenWebviewActivity.ShowListener() {
            @Override
            public void onShown() {
                callback.onAdOpened();
                callback.reportAdImpression();
                reward.run();
            }

            @Override
            public void onClicked() {
                callback.reportAdClicked();
            }
        };
        context.startActivity(new Intent(context, FullscreenWebviewActivity.class));
    }
}
