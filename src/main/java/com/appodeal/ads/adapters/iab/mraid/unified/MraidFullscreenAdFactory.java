/*
 * Extends the markup loader with two things the full-screen wrapper needs: a listener for each new
 * ad, and the show config that is passed along at show time.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;

import unnamed.MraidShowConfig;

public interface MraidFullscreenAdFactory extends MraidAdLoader {

    @NonNull
    MraidFullscreenListener createFullscreenAd(
            @NonNull Context context,
            @NonNull UnifiedFullscreenAdParams fullscreenParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedFullscreenAdCallback callback
    );

    @NonNull
    MraidShowConfig getConfig();
}
