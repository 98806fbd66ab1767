// Stand-in for the Appodeal Bidon adapter's MREC ad: holds the Bidon banner view it shows.
package com.appodeal.ads.adapters.bidon.mrec;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedViewAd;

public class BidonMrecAd extends UnifiedViewAd {
    public Object bannerView;

    @Override
    public void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams adUnitParams, UnifiedAdCallback callback) {
    }
}
