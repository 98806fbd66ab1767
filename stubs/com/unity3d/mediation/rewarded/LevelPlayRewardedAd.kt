// Stand-in for Unity LevelPlay's rewarded ad (see LevelPlayFullScreenAd): a show is displayed,
// rewarded ("coins", 1) and closed.
package com.unity3d.mediation.rewarded

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayFullScreenAd

class LevelPlayRewardedAd(adUnitId: String) : LevelPlayFullScreenAd(adUnitId) {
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

    override fun onShown(info: LevelPlayAdInfo) {
        listener?.onAdDisplayed(info)
        listener?.onAdRewarded(LevelPlayReward("coins", 1), info)
        listener?.onAdClosed(info)
    }
}
