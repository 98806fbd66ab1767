// Stand-in for Vungle (Liftoff Monetize) BidTokenCallback: the bidding token, or an error.
package com.vungle.ads;

public interface BidTokenCallback {

    void onBidTokenCollected(String bidToken);

    void onBidTokenError(String errorMessage);
}
