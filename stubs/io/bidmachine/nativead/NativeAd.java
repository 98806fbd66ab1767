// Stand-in for BidMachine's native ad: its auction result, the ad response it was loaded with
// (as its loader handed them on) and whether it carries a video; nothing is rendered.
package io.bidmachine.nativead;

import io.bidmachine.BidMachineAd;
import io.bidmachine.models.AuctionResult;

public class NativeAd extends BidMachineAd<NativeAd, Object, Object, Object, Object, Object> {
    private final boolean hasVideo;

    public NativeAd(AuctionResult auctionResult, Object adResponse, boolean hasVideo) {
        super(auctionResult, adResponse);
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }
}
