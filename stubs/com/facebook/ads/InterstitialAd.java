// Stand-in for the Meta Audience Network SDK's interstitial ad (this stand-in's own): the ad that a
// mediator's interstitial holds; it holds the placement it was made for.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
