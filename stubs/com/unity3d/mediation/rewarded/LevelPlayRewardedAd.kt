// Stand-in for Unity LevelPlay's rewarded ad (see LevelPlayFullScreenAd): a show is displayed,
// rewarded with the reward its placement names ("coins:5": 5 "coins"; none: "", 0) and closed.
package com.unity3d.mediation.rewarded

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayFullScreenAd

class LevelPlayRewardedAd @JvmOverloads constructor(adUnitId: String, config: LevelPlayFullScreenAd.Config? = null) :
    LevelPlayFullScreenAd(adUnitId, config) {
    private var listener: LevelPlayRewardedAdListener? = null

    fun setListener(listener: LevelPlayRewardedAdListener?) {
        this.listener = listener
    }

    private fun invalidate() = dropAd()

    override fun onLoaded(info: LevelPlayAdInfo) {
        listener?.onAdLoaded(info)
    }

    override fun onLoadFailed(error: LevelPlayAdError) {
        listener?.onAdLoadFailed(error)
    }

    override fun onDisplayFailed(error: LevelPlayAdError, info: LevelPlayAdInfo) {
        listener?.onAdDisplayFailed(error, info)
    }

    override fun onShown(info: LevelPlayAdInfo, placementName: String?) {
        listener?.onAdDisplayed(info)
        val reward = placementName.orEmpty()
        // Unlike LevelPlay, where a placement's reward is set in its server-side settings, here
        // the reward is parsed from the placement name: "gems" and "gems:2:3" both give ("gems",
        // 0).
        listener?.onAdRewarded(LevelPlayReward(reward.substringBefore(':'), reward.substringAfter(':', "").toIntOrNull() ?: 0), info)
        listener?.onAdClosed(info)
    }
}
