// Stand-in for AppLovin MAX's loaded ad: its network and format, and (answered by the ad that
// implements it, none by default) its ad unit, revenue data, the waterfall it was won in, its placement,
// size and native assets.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    MaxAdFormat getFormat();

    default double getRevenue() {
        return 0.0;
    }

    default String getRevenuePrecision() {
        return "";
    }

    default String getNetworkPlacement() {
        return "";
    }

    default String getDspName() {
        return null;
    }

    default String getDspId() {
        return null;
    }

    default String getAdUnitId() {
        return null;
    }

    default String getCreativeId() {
        return null;
    }

    default MaxAdWaterfallInfo getWaterfall() {
        return null;
    }

    default String getPlacement() {
        return null;
    }

    default String getAdReviewCreativeId() {
        return null;
    }

    default com.applovin.sdk.AppLovinSdkUtils.Size getSize() {
        return com.applovin.sdk.AppLovinSdkUtils.Size.ZERO;
    }

    default com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd() {
        return null;
    }
}
