/*
 * Each load releases the previous mediator and builds a new one from this wrapper, the publisher's
 * load callback and the listener. AdMob then gets the mediator's callback in place of the
 * publisher's. show and destroy work on the ad and mediator that are current at the time of the
 * call.
 */
package com.mibefen.sdk.engine.mediators.admob.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.mibefen.sdk.engine.listeners.AHListener
import p.haeg.adapter.AdMobRewardedInterstitialMediator
import p.haeg.adapter.MediationParams

/**
 * A publisher's AdMob rewarded interstitial loaded through the ad-quality SDK: [load] takes the
 * publisher's own load callback; the SDK's [mediator] stands between it and AdMob.
 */
class AHAdmobRewardedInterstitialAd @JvmOverloads constructor(private val ahListener: AHListener? = null) {
    /**
     * The private setter leaves load and destroy as the only places that replace the mediator.
     */
    var mediator: AdMobRewardedInterstitialMediator? = null
        private set

    /**
     * load does not set this field. show does nothing until it holds an ad.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedInterstitialAdLoadCallback) {
        // Released first, so the mediator from an earlier load stops watching before its
        // replacement takes over.
        mediator?.release()
        val rewardedMediator = AdMobRewardedInterstitialMediator(MediationParams(this, loadCallback, ahListener))
        mediator = rewardedMediator
        // AdMob reports to the mediator's callback. The publisher's callback hears of the load
        // only through the mediator.
        RewardedInterstitialAd.load(context, adUnitId, adRequest, rewardedMediator.getLoadCallback())
    }

    fun show(activity: Activity, rewardListener: OnUserEarnedRewardListener) {
        rewardedInterstitialAd?.show(activity, rewardListener)
    }

    fun destroy() {
        mediator?.release()
        mediator = null
    }
}
