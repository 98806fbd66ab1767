package com.mibefen.sdk.engine.adformat;

/** The ad formats the ad-quality SDK inspects. */
public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED,
    REWARDED_INTERSTITIAL;

    /** Interstitial and rewarded formats cover the screen. */
    public boolean isFullScreenFormat() {
        return this == INTERSTITIAL || this == REWARDED || this == REWARDED_INTERSTITIAL;
    }

    /** The format's number in reports. */
    public int getId() {
        return ordinal();
    }
}
