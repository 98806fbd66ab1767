// Stand-in for Google's Vungle interstitial/banner mediation adapter: the interstitial (j) and
// banner (k) listeners that its Vungle listeners report to.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter {
    public MediationInterstitialListener interstitialListener;
    public MediationBannerListener bannerListener;

    public static MediationInterstitialListener j(VungleInterstitialAdapter adapter) {
        return adapter.interstitialListener;
    }

    public static MediationBannerListener k(VungleInterstitialAdapter adapter) {
        return adapter.bannerListener;
    }
}
