// Stand-in for AppLovin MAX's loaded ad: its network and format, and (answered by the ad that
// implements it, none by default) its revenue data and the waterfall it was won in.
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

    default String getCreativeId() {
        return null;
    }

    default MaxAdWaterfallInfo getWaterfall() {
        return null;
    }
}
