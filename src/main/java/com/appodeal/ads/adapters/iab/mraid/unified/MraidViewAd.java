package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;


/**
 * The adapter's MRAID view ad (kind 0 banner, 1 MREC), wrapped by MraidBannerAd2 or
 * MraidViewAdWrapper: it gives their listener and loads an ad unit that carries its markup into
 * its wrapper's view, which shows and destroys it.
 */
public final class MraidViewAd extends UnifiedViewAd implements MraidViewAdFactory {

    public final int kind;
    MraidViewAdWrapper wrapper;

    public MraidViewAd(int kind) {
        this.kind = kind;
    }

    /** The wrapper that holds this ad and keeps the view its markup loads build. */
    <T extends MraidViewAdWrapper> T wrap(T wrapper) {
        this.wrapper = wrapper;
        return wrapper;
    }

    @Override
    public void load(@NonNull ContextProvider contextProvider, @NonNull UnifiedAdParams adParams, @NonNull AdUnitParams adUnitParams, @NonNull UnifiedAdCallback callback) {
        // The core loads the wrapper that holds this ad, never this ad itself.
    }

    @Override
    public MraidViewAdListener createViewAd(
            @NonNull UnifiedViewAdParams viewParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedViewAdCallback callback
    ) {
        switch (kind) {
            case 1:
                return new MraidMrecListener(callback, mraidParams);
            default:
                return new MraidBannerListener((UnifiedBannerCallback) callback, mraidParams, mraidParams.height);
        }
    }

    @Override
    public void loadFromMarkup(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback,
            @NonNull String markup
    ) {
        wrapper.view = MraidViewAdWrapper.newView(context, mraidParams,
                createViewAd((UnifiedViewAdParams) adParams, mraidParams, (UnifiedViewAdCallback) callback));
        wrapper.view.load(markup);
    }
}
