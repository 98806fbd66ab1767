package com.mibefen.sdk.engine.mediators.gam.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.listeners.AHListener
import p.haeg.adapter.GamRewardedAdMediator
import p.haeg.adapter.MediationParams

/**
 * A publisher's Google Ad Manager rewarded ad loaded through the ad-quality SDK: [load] takes the
 * publisher's own load callback; the SDK's [mediator] stands between it and Ad Manager.
 */
class AHGamRewardedAd @JvmOverloads constructor(private val ahListener: AHListener? = null) {
    var mediator: GamRewardedAdMediator? = null
        private set

    var rewardedAd: RewardedAd? = null

    fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
        mediator?.release()
        val rewardedMediator = GamRewardedAdMediator(
            MediationParams(this, loadCallback, ahListener, AdSdk.GAM, adUnitId),
        )
        mediator = rewardedMediator
        RewardedAd.load(context, adUnitId, adRequest, rewardedMediator.getLoadCallback())
    }

    fun show(activity: Activity, rewardListener: OnUserEarnedRewardListener) {
        rewardedAd?.show(activity, rewardListener)
    }

    fun destroy() {
        mediator?.release()
        mediator = null
    }
}
