/*
 * Relays an MREC view's events to its callback. Everything except onAdReward is inherited from
 * MraidViewAdListener.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;

import unnamed.MraidView;

public final class MraidMrecListener extends MraidViewAdListener {

    /**
     * The callback must be a UnifiedMrecCallback, because onAdReward casts it.
     */
    public MraidMrecListener(
            @NonNull UnifiedAdCallback fullscreenCallback,
            @NonNull MraidAdParams params
    ) {
        super(fullscreenCallback, params);
    }

    // The view's loaded event: the MREC reaches the callback, with no revenue data.
    @Override
    public void onAdReward(@NonNull MraidView mraidView) {
        UnifiedMrecCallback callback = (UnifiedMrecCallback) adCallback;
        callback.onAdLoaded(mraidView, null);
    }
}
