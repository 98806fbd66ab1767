// Stand-in for Unity LevelPlay's rewarded listener.
package com.unity3d.mediation.rewarded

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

interface LevelPlayRewardedAdListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo)

    fun onAdLoadFailed(error: LevelPlayAdError)

    fun onAdDisplayed(adInfo: LevelPlayAdInfo)

    fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo)

    fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {}

    fun onAdClicked(adInfo: LevelPlayAdInfo) {}

    fun onAdClosed(adInfo: LevelPlayAdInfo) {}

    fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {}
}
