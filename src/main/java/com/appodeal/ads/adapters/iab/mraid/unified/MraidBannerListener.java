package com.appodeal.ads.adapters.iab.mraid.unified;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedBannerCallback;

import unnamed.MraidView;

/**
 * Banner listener that also keeps the ad type; the base listener holds the callback and params.
 */
public final class MraidBannerListener extends MraidViewAdListener {

    public final int adType;

    public MraidBannerListener(
            @NonNull UnifiedBannerCallback bannerCallback,
            @NonNull MraidAdParams mraidParams,
            int adType
    ) {
        super(bannerCallback, mraidParams);
        // Stored per instance and read in onAdReward.
        this.adType = adType;
    }

    @Override
    public void onAdReward(@NonNull MraidView mraidView) {
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) adCallback;
        int adType = this.adType;
    }
}
