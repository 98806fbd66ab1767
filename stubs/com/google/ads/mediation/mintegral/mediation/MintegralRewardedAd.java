// Stand-in for the Google Mobile Ads mediation adapter's Mintegral rewarded ad (this stand-in's
// own): it holds Mintegral's handler it was made with.
package com.google.ads.mediation.mintegral.mediation;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;

public class MintegralRewardedAd {
    private final MBBidRewardVideoHandler handler;

    public MintegralRewardedAd(MBBidRewardVideoHandler handler) {
        this.handler = handler;
    }
}
