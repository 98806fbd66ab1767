package com.mibefen.sdk.engine.mediators.admob.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.mibefen.sdk.engine.listeners.AHListener
import p.haeg.adapter.AdMobInterstitial
import p.haeg.adapter.MediationParams

/**
 * A publisher's AdMob interstitial loaded through the ad-quality SDK: [load] takes the publisher's
 * own load callback, which gets the ad as AdMob would hand it; the SDK's [mediator] watches the
 * ad's events in between.
 */
class AHAdMobInterstitialAd @JvmOverloads constructor(private val ahListener: AHListener? = null) {
    var mediator: AdMobInterstitial? = null
        private set

    private var interstitialAd: InterstitialAd? = null

    fun getAdMobInterstitialAd(): InterstitialAd? = interstitialAd

    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
        mediator?.destroy()
        val adMobInterstitial = AdMobInterstitial(MediationParams(this, loadCallback, ahListener))
        mediator = adMobInterstitial
        InterstitialAd.load(context, adUnitId, adRequest, adMobInterstitial.getLoadCallback() as InterstitialAdLoadCallback)
    }

    fun show(activity: Activity) {
        interstitialAd?.show(activity)
    }

    fun releaseResources() {
        interstitialAd = null
    }

    fun destroy() {
        mediator?.destroy()
        mediator = null
    }
}
