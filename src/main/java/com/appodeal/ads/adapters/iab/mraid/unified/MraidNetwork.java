package com.appodeal.ads.adapters.iab.mraid.unified;

/**
 * The adapter's start: the Appodeal core asks it for the network's ad of each format and gets the
 * adapter's wrapper around the adapter's own MRAID ad.
 */
public final class MraidNetwork {

    public MraidBannerAd2 createBanner() {
        MraidViewAd ad = new MraidViewAd(0);
        return ad.wrap(new MraidBannerAd2(ad));
    }

    public MraidViewAdWrapper createMrec() {
        MraidViewAd ad = new MraidViewAd(1);
        return ad.wrap(new MraidViewAdWrapper(ad));
    }

    public MraidFullscreenAdWrapper createInterstitial() {
        return new MraidFullscreenAd(0).wrap();
    }

    public MraidFullscreenAdWrapper createRewarded() {
        return new MraidFullscreenAd(1).wrap();
    }
}
