// Stand-in for Mintegral's bidding rewarded-video handler (this stand-in's own): the ad unit it
// was made for.
package com.mbridge.msdk.out;

public class MBBidRewardVideoHandler {
    private final String unitId;

    public MBBidRewardVideoHandler(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
