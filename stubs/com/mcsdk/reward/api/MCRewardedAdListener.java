// Stand-in for the TopOn/Hyperbid SDK's rewarded ad listener.
package com.mcsdk.reward.api;

import com.mcsdk.core.api.MCAdInfo;
import com.mcsdk.core.api.MCError;
import com.mcsdk.core.api.MCReward;

public interface MCRewardedAdListener {
    void onAdLoaded(MCAdInfo ad);

    void onAdLoadFailed(MCError error);

    void onAdDisplayed(MCAdInfo ad);

    void onAdDisplayFailed(MCAdInfo ad, MCError error);

    void onAdClicked(MCAdInfo ad);

    void onAdHidden(MCAdInfo ad);

    void onRewardedVideoStarted(MCAdInfo ad);

    void onRewardedVideoCompleted(MCAdInfo ad);

    void onUserRewarded(MCAdInfo ad, MCReward reward);

    void onUserRewardFailed(MCAdInfo ad);
}
