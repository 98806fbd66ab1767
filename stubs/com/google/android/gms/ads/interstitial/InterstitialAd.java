// Stand-in for Google Mobile Ads' InterstitialAd. A load fills when the unit id is one of the app's ad
// units (LoadAdError.forUnit) and fails otherwise; a show starts the ad's activity (FullScreenShow)
// and reports from it. Every result comes on the main looper; an ad shows once. Its ResponseInfo
// names the adapter that served its request, which may hand it its network's ad; Google's own ad
// holds its creative (AdRequest).
package com.google.android.gms.ads.interstitial;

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
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;
    protected String adUnitId;
    protected ResponseInfo responseInfo;
    /** Google's own creative, or the network's ad that the request's adapter served (the SDK holds them inside the ad). */
    protected String creative;
    protected Object mediatedAd;

    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = LoadAdError.forUnit(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                InterstitialAd ad = new InterstitialAd();
                ad.adUnitId = adUnitId;
                ad.responseInfo = request.servedResponseInfo();
                ad.creative = request.servedCreative();
                ad.mediatedAd = request.loadMediatedInterstitialAd(context);
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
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

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        FullScreenContentCallback target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (again) {
                target.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                return;
            }
            new FullScreenShow(target, onPaidEventListener, responseInfo, null).start(activity, mediatedAd);
        });
    }
}
