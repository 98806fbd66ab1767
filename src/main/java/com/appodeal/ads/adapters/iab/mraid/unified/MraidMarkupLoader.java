package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;

/**
 * Starts an MRAID load for the adapter's wrappers: an ad unit that carries its markup is loaded from
 * that markup, any other one by its ad unit id.
 */
public final class MraidMarkupLoader {
    private MraidMarkupLoader() {
    }

    public static void load(Context context, UnifiedAdParams adParams, MraidAdParams mraidParams, UnifiedAdCallback callback, MraidAdProvider provider) {
        String markup = mraidParams.markup;
        if (markup != null && !markup.isEmpty()) {
            provider.loadMarkup(context, adParams, mraidParams, callback, markup);
        } else {
            provider.loadAd(context, adParams, mraidParams, callback);
        }
    }
}
