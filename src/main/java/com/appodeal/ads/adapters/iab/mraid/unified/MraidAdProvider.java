/*
 * Gives the two ways a wrapper can start loading: from markup already fetched, or from the params
 * alone. Both wrappers implement it and pass themselves to MraidMarkupLoader.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;

public interface MraidAdProvider {
    void loadMarkup(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback,
            @NonNull String markup
    );

    /**
     * In both wrappers this path runs the adUnitId check and then the view's own load.
     */
    void loadAd(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback
    );
}
