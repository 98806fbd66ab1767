package com.appodeal.ads.adapters.iab.mraid.unified;

/**
 * The adapter's start: the Appodeal core asks it for the network's ad of each format and gets the
 * adapter's wrapper around the adapter's own MRAID ad.
 */
public final class MraidNetwork {

    public MraidBannerAd2 createBanner() {
        return new MraidBannerAd2(new MraidViewAd(0));
    }

    public MraidViewAdWrapper createMrec() {
        return new MraidViewAdWrapper(new MraidViewAd(1));
    }

    public MraidFullscreenAdWrapper createInterstitial() {
        return new MraidFullscreenAdWrapper(new MraidFullscreenAd(0));
    }

    public MraidFullscreenAdWrapper createRewarded() {
        return new MraidFullscreenAdWrapper(new MraidFullscreenAd(1));
    }
}
