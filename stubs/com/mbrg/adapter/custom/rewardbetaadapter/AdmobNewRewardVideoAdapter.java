// Stand-in for Mintegral's own AdMob rewarded-video adapter (this stand-in's own): it holds
// Mintegral's handler it was made with.
package com.mbrg.adapter.custom.rewardbetaadapter;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;

public class AdmobNewRewardVideoAdapter {
    private final MBBidRewardVideoHandler handler;

    public AdmobNewRewardVideoAdapter(MBBidRewardVideoHandler handler) {
        this.handler = handler;
    }
}
