// Stand-in for the Meta Audience Network SDK's rewarded video ad (this stand-in's own): the ad that a
// mediator's rewarded ad holds; it holds the placement it was made for.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd {
    private final String placementId;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
