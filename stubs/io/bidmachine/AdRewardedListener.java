// Stand-in for BidMachine's rewarded ad listener: an ad listener told of the reward.
package io.bidmachine;

public interface AdRewardedListener extends AdListener {
    void onAdRewarded(BidMachineAd ad);
}
