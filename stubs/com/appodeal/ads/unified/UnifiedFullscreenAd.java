// Stand-in for the Appodeal SDK core's unified adapter API: a full-screen ad that an adapter loads
// and shows.
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;

public abstract class UnifiedFullscreenAd extends UnifiedAd {
    public abstract void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams adUnitParams, UnifiedAdCallback callback);

    public abstract void show(Activity activity, UnifiedFullscreenAdCallback callback);

    public void onDestroy() {
    }
}
