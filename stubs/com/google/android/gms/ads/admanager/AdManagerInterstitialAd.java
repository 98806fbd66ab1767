// Stand-in for Google Mobile Ads' AdManagerInterstitialAd (Google Ad Manager): an InterstitialAd
// loaded for an Ad Manager unit, with the same load rule (LoadAdError.forUnit) and show sequence.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    protected AdManagerInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        LoadAdError error = LoadAdError.forUnit(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                AdManagerInterstitialAd ad = new AdManagerInterstitialAd();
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
}
