// Stand-in for Unity LevelPlay's LevelPlayRewardedAd. A load fills when the ad unit id is a word of
// letters and digits (the network "ironsource" serves it) and fails with code 626 otherwise; a show
// runs displayed, rewarded, closed. Every result comes on the main looper; an ad shows once per load.
package com.unity3d.mediation.rewarded

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

class LevelPlayRewardedAd(val adUnitId: String) {
    private var listener: LevelPlayRewardedAdListener? = null
    private var loaded: LevelPlayAdInfo? = null
    private var loads = 0

    fun setListener(listener: LevelPlayRewardedAdListener?) {
        this.listener = listener
    }

    fun isAdReady(): Boolean = loaded != null

    fun loadAd() {
        val target = listener
        val fills = adUnitId.matches(Regex("[A-Za-z0-9]+"))
        loads++
        val info = LevelPlayAdInfo(adUnitId, "ironsource", "instance-$loads", "$adUnitId-creative-$loads")
        Handler(Looper.getMainLooper()).post {
            if (fills) {
                loaded = info
                target?.onAdLoaded(info)
            } else {
                target?.onAdLoadFailed(LevelPlayAdError(adUnitId, 626, "Invalid ad unit id: '$adUnitId'"))
            }
        }
    }

    fun showAd(activity: Activity) {
        val target = listener
        val info = loaded
        loaded = null
        Handler(Looper.getMainLooper()).post {
            if (info == null) {
                val shownInfo = LevelPlayAdInfo(adUnitId, "", "", "")
                target?.onAdDisplayFailed(LevelPlayAdError(adUnitId, 627, "No ad is ready"), shownInfo)
                return@post
            }
            target?.onAdDisplayed(info)
            target?.onAdRewarded(LevelPlayReward("reward", 1), info)
            target?.onAdClosed(info)
        }
    }
}
