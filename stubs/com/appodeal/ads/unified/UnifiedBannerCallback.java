// Stand-in for the Appodeal SDK core's unified adapter API: the events of a banner.
package com.appodeal.ads.unified;

import android.view.View;

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;

public abstract class UnifiedBannerCallback extends UnifiedViewAdCallback {
    public void onAdLoaded(View view, int height, ImpressionLevelData data) {
    }
}
