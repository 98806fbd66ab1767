// Stand-in for what Unity LevelPlay's interstitial and rewarded ads share: an ad "loads" when its
// ad unit id is not blank (won by the network named in the unit id after a ':' , "ironSource"
// otherwise) and "shows" as the listener's displayed and closed calls on the main thread.
package com.unity3d.mediation

import android.app.Activity
import android.os.Handler
import android.os.Looper

abstract class LevelPlayFullScreenAd(val adUnitId: String) {
    private val main = Handler(Looper.getMainLooper())
    private var adInfo: LevelPlayAdInfo? = null

    fun isAdReady(): Boolean = adInfo?.expired == false

    fun loadAd() {
        main.post {
            if (adUnitId.isBlank()) {
                onLoadFailed(LevelPlayAdError(adUnitId, 509, "No ads to show"))
            } else {
                val network = adUnitId.substringAfter(':', "ironSource")
                adInfo = LevelPlayAdInfo(adUnitId, network, "$network-0", "$network-creative-$adUnitId", 0.0125, "BID", java.util.UUID.randomUUID().toString())
                onLoaded(adInfo!!)
            }
        }
    }

    fun showAd(activity: Activity) {
        val info = adInfo
        main.post {
            if (info == null || info.expired) {
                onDisplayFailed(LevelPlayAdError(adUnitId, 509, "Ad not ready"), LevelPlayAdInfo(adUnitId, "", "", "", 0.0, ""))
                return@post
            }
            adInfo = null
            LevelPlay.notifyImpression(info)
            onShown(info)
        }
    }

    /** Drops the loaded ad, so it can't be shown (each ad type's private `invalidate()`). */
    protected fun dropAd() {
        adInfo = null
    }

    protected abstract fun onLoaded(info: LevelPlayAdInfo)

    protected abstract fun onLoadFailed(error: LevelPlayAdError)

    protected abstract fun onDisplayFailed(error: LevelPlayAdError, info: LevelPlayAdInfo)

    protected abstract fun onShown(info: LevelPlayAdInfo)
}
