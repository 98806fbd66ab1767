// Stand-in for Chartboost's loaded ad: it holds its location, the banner data text and the
// template parameters of the ad response it was loaded with; nothing is rendered.
package com.chartboost.sdk.ads;

import java.util.Map;

public class Ad {
    private final String location;
    private final String bannerData;
    private final Map<String, Object> templateParams;

    public Ad(String location, String bannerData, Map<String, Object> templateParams) {
        this.location = location;
        this.bannerData = bannerData;
        this.templateParams = templateParams;
    }

    public String getLocation() {
        return location;
    }
}
