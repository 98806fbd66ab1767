package com.appodeal.ads.adapters.iab.mraid.unified;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedBannerCallback;

import unnamed.MraidView;

/**
 * Banner listener that also keeps the banner's height; the base listener holds the callback and
 * params.
 */
public final class MraidBannerListener extends MraidViewAdListener {

    public final int height;

    public MraidBannerListener(
            @NonNull UnifiedBannerCallback bannerCallback,
            @NonNull MraidAdParams mraidParams,
            int height
    ) {
        super(bannerCallback, mraidParams);
        // Stored per instance and read in onAdReward.
        this.height = height;
    }

    // The view's loaded event: the banner and its height reach the callback, with no revenue data.
    @Override
    public void onAdReward(@NonNull MraidView mraidView) {
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) adCallback;
        bannerCallback.onAdLoaded(mraidView, height, null);
    }
}
