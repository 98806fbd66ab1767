// Stand-in for IronSource's (Unity) banner load listener.
package com.unity3d.ironsourceads.banner;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerAdLoaderListener {
    void onBannerAdLoaded(BannerAdView bannerAd);

    void onBannerAdLoadFailed(IronSourceError error);
}
