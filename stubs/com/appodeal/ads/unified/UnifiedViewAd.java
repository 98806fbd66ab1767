// Stand-in for the Appodeal SDK core's unified adapter API: a view ad that an adapter loads.
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;

public abstract class UnifiedViewAd extends UnifiedAd {
    public abstract void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams adUnitParams, UnifiedAdCallback callback);

    public void onPrepareToShow(Activity activity, UnifiedAdParams params) {
    }

    public void onDestroy() {
    }
}
