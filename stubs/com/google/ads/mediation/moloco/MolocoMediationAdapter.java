// Stand-in for the Google Mobile Ads mediation adapter for Moloco: a rewarded load makes the Moloco
// SDK's full-screen ad from the bid response it is given, and the adapter, holding it, is the ad it
// hands the SDK. A show starts Moloco's full-screen activity, whose reports reach the ad's callback.
package com.google.ads.mediation.moloco;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity;

import java.lang.ref.WeakReference;

public class MolocoMediationAdapter extends Adapter implements MediationRewardedAd {
    private FullscreenAd rewardedAd;

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        rewardedAd = new FullscreenAd(configuration.getBidResponse());
        callback.onSuccess(this);
    }

    @Override
    public void showAd(Context context, MediationRewardedAdCallback callback) {
        FullscreenWebviewActivity.e0 = new WeakReference<>(rewardedAd);
        FullscreenWebviewActivity.h0 = (reason, skipped) -> callback.onAdClosed();
        FullscreenWebviewActivity.i0 = new FullscreenWebviewActivity.ShowListener() {
            @Override
            public void onShown() {
                callback.onAdOpened();
                callback.reportAdImpression();
                callback.onUserEarnedReward();
            }

            @Override
            public void onClicked() {
                callback.reportAdClicked();
            }
        };
        context.startActivity(new Intent(context, FullscreenWebviewActivity.class));
    }
}
