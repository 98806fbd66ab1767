// Stand-in for IronSource's rewarded-video smash listener (the reward callback the SDK calls).
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoSmashListener {
    void onRewardedVideoAdRewarded();
}
