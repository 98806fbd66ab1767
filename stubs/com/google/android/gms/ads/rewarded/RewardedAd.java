// Stand-in for Google Mobile Ads' RewardedAd. A load fills when the unit id is one of the app's ad
// units (LoadAdError.forUnit) and fails otherwise; a show starts the ad's activity (FullScreenShow)
// and reports from it. Every result comes on the main looper; an ad shows once. Its ResponseInfo
// names the adapter that served its request, which may hand it its network's ad (AdRequest).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenShow;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    private FullScreenContentCallback callback;
    private boolean shown;
    private OnPaidEventListener onPaidEventListener;
    protected String adUnitId;
    private ResponseInfo responseInfo;
    /** The network's ad, where the request's adapter served one (the SDK holds it inside the ad). */
    private Object mediatedAd;

    protected RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        LoadAdError error = LoadAdError.forUnit(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                RewardedAd ad = new RewardedAd();
                ad.adUnitId = adUnitId;
                ad.responseInfo = request.servedResponseInfo();
                ad.mediatedAd = request.loadMediatedRewardedAd(context);
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        boolean again = shown;
        shown = true;
        FullScreenContentCallback target = callback;
        RewardItem item = new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };
        FullScreenShow show = new FullScreenShow(target, onPaidEventListener, responseInfo,
                rewardListener == null ? null : () -> rewardListener.onUserEarnedReward(item));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                if (target != null) {
                    target.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            show.start(activity, mediatedAd);
        });
    }
}
