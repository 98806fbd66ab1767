// Stand-in for the Appodeal SDK core's unified adapter API: the events of a view ad.
package com.appodeal.ads.unified;

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;

public abstract class UnifiedViewAdCallback extends UnifiedAdCallback {
    public void onAdRevenueReceived(ImpressionLevelData data) {
    }
}
