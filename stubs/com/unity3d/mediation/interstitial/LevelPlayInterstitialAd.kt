// Stand-in for Unity LevelPlay's interstitial ad (see LevelPlayFullScreenAd for how it loads and shows).
package com.unity3d.mediation.interstitial

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayFullScreenAd

/**
 * Passes each load and show result to the listener, if one is set; a show reports displayed and
 * then, at once, closed, with nothing on screen.
 */
class LevelPlayInterstitialAd @JvmOverloads constructor(adUnitId: String, config: LevelPlayFullScreenAd.Config? = null) :
    LevelPlayFullScreenAd(adUnitId, config) {
    private var listener: LevelPlayInterstitialAdListener? = null

    fun setListener(listener: LevelPlayInterstitialAdListener?) {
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
        listener?.onAdClosed(info)
    }
}
