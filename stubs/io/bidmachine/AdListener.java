// Stand-in for BidMachine's ad listener: the ad's load, impression, click and expiry.
package io.bidmachine;

public interface AdListener {
    void onAdLoaded(BidMachineAd ad);

    void onAdImpression(BidMachineAd ad);

    void onAdClicked(BidMachineAd ad);

    void onAdExpired(BidMachineAd ad);
}
