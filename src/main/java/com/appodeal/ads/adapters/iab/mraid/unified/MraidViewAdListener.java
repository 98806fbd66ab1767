/*
 * Base class for the banner and MREC listeners; it relays MraidView events to the platform
 * callback stored by BaseAdListener. Errors are logged through printError and then reported.
 * Clicks go to the click handler with the view's context, the ad's markup and timeoutMs. Close and
 * video events are ignored, and these methods are final, so subclasses cannot change them.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.m1;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdCallback;

import unnamed.BaseAdListener;
import unnamed.IabClickCallback;
import unnamed.IabError;
import unnamed.MraidView;
import unnamed.MraidViewListener;

public abstract class MraidViewAdListener extends BaseAdListener implements MraidViewListener {

    public MraidViewAdListener(
            @NonNull UnifiedAdCallback callback,
            @NonNull MraidAdParams params
    ) {
        super(callback, params);
    }

    /**
     * Empty and final, so view ads never report a close to their callback.
     */
    @Override
    public final void onAdClosed() {}

    @Override
    public final void onOpenUrl(
            @NonNull MraidView mraidView,
            @NonNull String url,
            @NonNull IabClickCallback iabClickCallback
    ) {
        // The context comes from the view, so this listener keeps no context of its own.
        Context context = mraidView.getContext();
        com.appodeal.ads.adapters.iab.utils.c clickHandler = (com.appodeal.ads.adapters.iab.utils.c) this.clickHandler;
        MraidAdParams params = (MraidAdParams) adParams;
        clickHandler.a(context, url, params.markup, params.timeoutMs, new m1(this, false, iabClickCallback, 1));
    }

    @Override
    public final void onAdLoadFailed(@NonNull IabError unitedAdsError) {
        // The cast requires a UnifiedViewAdCallback, even though only UnifiedAdCallback methods
        // are called.
        UnifiedAdCallback callback = (UnifiedViewAdCallback) adCallback;
        callback.printError((String) unitedAdsError.message, unitedAdsError.code);
        callback.onAdLoadFailed(io.sentry.config.a.g(unitedAdsError));
    }

    @Override
    public final void onAdExpired(@NonNull IabError error) {
        UnifiedAdCallback callback = (UnifiedViewAdCallback) adCallback;
        callback.printError((String) error.message, error.code);
        callback.onAdExpired();
    }

    @Override
    public final void onAdShowFailed(@NonNull IabError error) {
        UnifiedAdCallback callback = (UnifiedViewAdCallback) adCallback;
        String message = (String) error.message;
        int code = error.code;
        callback.printError(message, code);
        // After logging, the message and the boxed code are wrapped together in ErrorOnCallback.
        callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(message, Integer.valueOf(code)));
    }

    @Override
    public final void onVideoComplete() {}

    @Override
    public final void onPlayVideo(@NonNull String url) {}
}
