// Stand-in for an SDK internal class (VungleRewardedVideoAdapter): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.ironsource.adapters.vungle.rewardedvideo;

public class VungleRewardedVideoAdapter {
    public static void a(com.vungle.ads.RewardedAd ad) {
    }
}
