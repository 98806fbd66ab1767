/*
 * Lets the view-ad wrapper get, for each params-based load, the listener that will receive the new
 * MraidView's events.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

public interface MraidViewAdFactory extends MraidAdLoader {

    MraidViewAdListener createViewAd(
            @NonNull UnifiedViewAdParams viewParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedViewAdCallback callback
    );
}
