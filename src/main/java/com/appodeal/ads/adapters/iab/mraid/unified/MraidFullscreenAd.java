package com.appodeal.ads.adapters.iab.mraid.unified;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;

import unnamed.MraidShowConfig;

/**
 * The adapter's MRAID full-screen ad (adType 0 interstitial, 1 rewarded), wrapped by
 * MraidFullscreenAdWrapper: it gives its listener and show config and loads an ad unit that
 * carries its markup into its wrapper's controller, which shows and destroys it.
 */
public final class MraidFullscreenAd extends UnifiedFullscreenAd implements MraidFullscreenAdFactory {

    public final int adType;
    MraidFullscreenAdWrapper wrapper;

    public MraidFullscreenAd(int adType) {
        this.adType = adType;
    }

    /** The wrapper that holds this ad and keeps what its markup loads build. */
    MraidFullscreenAdWrapper wrap() {
        return wrapper = new MraidFullscreenAdWrapper(this);
    }

    @Override
    public void load(@NonNull ContextProvider contextProvider, @NonNull UnifiedAdParams adParams, @NonNull AdUnitParams adUnitParams, @NonNull UnifiedAdCallback callback) {
        // The core loads the wrapper that holds this ad, never this ad itself.
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        // The core shows the wrapper that holds this ad, never this ad itself.
    }

    @NonNull
    @Override
    public MraidFullscreenListener createFullscreenAd(
            @NonNull Context context,
            @NonNull UnifiedFullscreenAdParams fullscreenParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedFullscreenAdCallback callback
    ) {
        return new MraidFullscreenListener(context, callback, mraidParams, adType);
    }

    @NonNull
    @Override
    public MraidShowConfig getConfig() {
        return new MraidShowConfig();
    }

    @Override
    public void loadFromMarkup(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback,
            @NonNull String markup
    ) {
        wrapper.controller = MraidFullscreenAdWrapper.createController(context, mraidParams,
                createFullscreenAd(context, (UnifiedFullscreenAdParams) adParams, mraidParams, (UnifiedFullscreenAdCallback) callback));
        wrapper.controller.view.load(markup);
    }
}
