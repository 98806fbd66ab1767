package com.mibefen.sdk.engine.adformat;

/** The ad formats the ad-quality SDK inspects. */
public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED,
    REWARDED_INTERSTITIAL;

    /** The format's number in reports. */
    public int getId() {
        return ordinal();
    }
}
