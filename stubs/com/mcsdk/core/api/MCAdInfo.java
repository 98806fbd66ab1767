// Stand-in for the TopOn/Hyperbid SDK's description of a shown ad: its network, placement, revenue
// and the revenue's precision.
package com.mcsdk.core.api;

public class MCAdInfo {
    private final String networkFirmName;
    private final String networkPlacementId;
    private final double revenue;
    private final String revenuePrecision;

    public MCAdInfo(String networkFirmName, String networkPlacementId, double revenue, String revenuePrecision) {
        this.networkFirmName = networkFirmName;
        this.networkPlacementId = networkPlacementId;
        this.revenue = revenue;
        this.revenuePrecision = revenuePrecision;
    }

    public String getNetworkFirmName() {
        return networkFirmName;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getMediationName() {
        return "topon";
    }

    public double getRevenue() {
        return revenue;
    }

    public double getEcpm() {
        return revenue * 1000;
    }

    public String getRevenuePrecision() {
        return revenuePrecision;
    }
}
