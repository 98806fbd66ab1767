/*
 * Works the same way as the other wrappers, and also passes an optional ad-block listener to the
 * mediator. Each load releases the old mediator and gives Ad Manager the new mediator's callback,
 * cast to Ad Manager's callback type. The ad itself is stored only through setInterstitialAd.
 */
package com.mibefen.sdk.engine.mediators.gam.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.mibefen.sdk.engine.listeners.AHListener
import p.haeg.adapter.AdBlockListener
import p.haeg.adapter.GamInterstitialAd
import p.haeg.adapter.MediationParams

/**
 * A publisher's Google Ad Manager interstitial loaded through the ad-quality SDK: [load] takes the
 * publisher's own load callback; the SDK's [mediator] stands between it and Ad Manager.
 */
class AHGamInterstitialAd @JvmOverloads constructor(
    private val ahListener: AHListener? = null,
    private val adBlockListener: AdBlockListener? = null,
) {
    var mediator: GamInterstitialAd? = null
        private set

    private var interstitialAd: AdManagerInterstitialAd? = null

    /**
     * Returns the Ad Manager ad under its InterstitialAd supertype.
     */
    fun getGamInterstitialAd(): InterstitialAd? = interstitialAd

    fun setInterstitialAd(ad: AdManagerInterstitialAd?) {
        interstitialAd = ad
    }

    fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AdManagerInterstitialAdLoadCallback) {
        mediator?.release()
        // The ad-block listener goes to the mediator next to MediationParams rather than inside
        // it.
        val gamInterstitial = GamInterstitialAd(MediationParams(this, loadCallback, ahListener), adBlockListener)
        mediator = gamInterstitial
        // The cast throws ClassCastException if the mediator's callback is not an
        // AdManagerInterstitialAdLoadCallback.
        AdManagerInterstitialAd.load(context, adUnitId, adRequest, gamInterstitial.getLoadCallback() as AdManagerInterstitialAdLoadCallback)
    }

    fun show(activity: Activity) {
        // Does nothing until setInterstitialAd has stored an ad.
        interstitialAd?.show(activity)
    }

    /**
     * Only the mediator is dropped; any stored interstitialAd is kept.
     */
    fun destroy() {
        mediator?.release()
        mediator = null
    }
}
