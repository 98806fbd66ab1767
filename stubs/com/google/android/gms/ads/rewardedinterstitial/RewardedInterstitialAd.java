// Stand-in for Google Mobile Ads' RewardedInterstitialAd. A load fills when the unit id is one of
// the app's ad units (LoadAdError.forUnit) and fails otherwise; a show starts the ad's activity
// (FullScreenShow) and reports from it. Every result comes on the main looper; an ad shows once. Its
// request's adapter may hand it its network's ad; Google's own ad holds its creative (AdRequest).
package com.google.android.gms.ads.rewardedinterstitial;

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
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    /** Google's own creative, or the network's ad that the request's adapter served (the SDK holds them inside the ad). */
    private String creative;
    private Object mediatedAd;

    protected RewardedInterstitialAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        LoadAdError error = LoadAdError.forUnit(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                RewardedInterstitialAd ad = new RewardedInterstitialAd(adUnitId, request.servedResponseInfo());
                ad.creative = request.servedCreative();
                ad.mediatedAd = request.loadMediatedRewardedInterstitialAd(context);
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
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
