/*
 * Declares the single step that builds an ad from markup already in hand. The wrappers cast their
 * wrapped ad to this type, and the result goes to the given callback.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;

public interface MraidAdLoader {
    void loadFromMarkup(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback,
            @NonNull String markup
    );
}
