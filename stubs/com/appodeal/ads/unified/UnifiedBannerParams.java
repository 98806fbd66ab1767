// Stand-in for the Appodeal SDK core's unified adapter API: a banner request, with the largest size
// (dp) its container takes.
package com.appodeal.ads.unified;

import android.content.Context;

public class UnifiedBannerParams extends UnifiedViewAdParams {
    private final int maxWidth;
    private final int maxHeight;

    public UnifiedBannerParams(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public int getMaxWidth(Context context) {
        return maxWidth;
    }

    public int getMaxHeight(Context context) {
        return maxHeight;
    }
}
