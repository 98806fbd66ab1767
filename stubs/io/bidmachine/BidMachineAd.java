// Stand-in for BidMachine's loaded ad: it holds its auction result and the ad response it was
// loaded with (as its loader handed it on); nothing is rendered.
package io.bidmachine;

import io.bidmachine.models.AuctionResult;

public class BidMachineAd<SelfType, AdRequestType, AdObjectType, AdObjectParamsType, UnifiedAdRequestParamsType, AdListenerType> {
    private final AuctionResult auctionResult;
    private final Object adResponse;

    public BidMachineAd(AuctionResult auctionResult, Object adResponse) {
        this.auctionResult = auctionResult;
        this.adResponse = adResponse;
    }

    /** Writes a line of the ad's log. */
    public void log(String message) {
        android.util.Log.d("BidMachineAd", message);
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }
}
