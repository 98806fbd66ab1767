// Stand-in for IronSource's (Unity) banner view listener.
package com.unity3d.ironsourceads.banner;

public interface BannerAdViewListener {
    void onBannerAdClicked(BannerAdView bannerAd);

    void onBannerAdShown(BannerAdView bannerAd);
}
