/*
 * Relays a full-screen MRAID controller's events to the full-screen callback held by the base
 * listener. Each error goes first to printError with its message and code, then to the matching
 * callback method. Clicks go to the click handler along with the ad's markup and timeout. Closing
 * a rewarded ad (adType 1) also reports it as finished.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.m1;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

import unnamed.BaseAdListener;
import unnamed.IabClickCallback;
import unnamed.IabError;
import unnamed.MraidController;
import unnamed.MraidControllerListener;

public final class MraidFullscreenListener extends BaseAdListener implements MraidControllerListener {

    /**
     * Chooses the close behaviour. The value 1 requires the callback to be a
     * UnifiedRewardedCallback.
     */
    public final int adType;
    /**
     * Used for click handling, because controller events, unlike view events, carry no view to
     * take a context from.
     */
    public final Context context;

    public MraidFullscreenListener(
            @NonNull Context context,
            @NonNull UnifiedFullscreenAdCallback callback,
            @NonNull MraidAdParams params,
            int adType
    ) {
        super(callback, params);
        this.adType = adType;
        this.context = context;
    }

    @Override
    public final void onOpenUrl(
            @NonNull String url,
            @NonNull IabClickCallback iabClickCallback
    ) {
        com.appodeal.ads.adapters.iab.utils.c clickHandler = (com.appodeal.ads.adapters.iab.utils.c) this.clickHandler;
        MraidAdParams params = (MraidAdParams) adParams;
        // The stored context, the ad's markup and its timeoutMs go to the click handler along with
        // the URL.
        clickHandler.a(context, url, params.markup, params.timeoutMs, new m1(this, false, iabClickCallback, 1));
    }

    @Override
    public final void onAdLoadFailed(@NonNull IabError unitedAdsError) {
        UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) this.adCallback;
        fullscreenCallback.printError((String) unitedAdsError.message, unitedAdsError.code);
        // printError runs first. The callback then gets the IabError in converted form, not the
        // raw error.
        fullscreenCallback.onAdLoadFailed(io.sentry.config.a.g(unitedAdsError));
    }

    @Override
    public final void onAdShowFailed(@NonNull IabError unitedAdsError) {
        UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) this.adCallback;
        String message = (String) unitedAdsError.message;
        int code = unitedAdsError.code;
        fullscreenCallback.printError(message, code);
        // After logging, the message and the boxed code are wrapped together in ErrorOnCallback.
        fullscreenCallback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(message, Integer.valueOf(code)));
    }

    @Override
    public final void onAdLoaded(@NonNull MraidController mraidController) {
        UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) this.adCallback;
        // The controller argument is not passed on; the callback only learns that loading
        // succeeded.
        fullscreenCallback.onAdLoaded();
    }

    @Override
    public final void onAdExpired(@NonNull IabError unitedAdsError) {
        UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) this.adCallback;
        fullscreenCallback.printError((String) unitedAdsError.message, unitedAdsError.code);
        fullscreenCallback.onAdExpired();
    }

    @Override
    public final void onShown() {
        UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) this.adCallback;
        fullscreenCallback.onAdShown();
    }

    @Override
    public void onClose() {
        UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) this.adCallback;
        switch (adType) {
            default: {
                fullscreenCallback.onAdClosed();
                break;
            }
            // 1: rewarded ad
            case 1: {
                // onAdFinished is reported before onAdClosed. A callback that is not a
                // UnifiedRewardedCallback throws ClassCastException here.
                UnifiedRewardedCallback rewardedCallback = (UnifiedRewardedCallback) fullscreenCallback;
                rewardedCallback.onAdFinished();
                fullscreenCallback.onAdClosed();
                break;
            }
        }
    }
}
