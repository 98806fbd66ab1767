// Stand-in for what Unity LevelPlay's interstitial and rewarded ads share: an ad "loads" when its
// ad unit id is not blank (won by the network named in the unit id after a ':' , "ironSource"
// otherwise, at the bid floor of the ad's config: revenue and "BID", or 0.0 and "" with no floor;
// the network's bid is the one LevelPlay.setNetworkData gave it)
// and "shows" as the listener's displayed and closed calls on the main thread.
package com.unity3d.mediation

import android.app.Activity
import android.os.Handler
import android.os.Looper

abstract class LevelPlayFullScreenAd(val adUnitId: String, private val config: Config?) {
    /** The ad's request settings (each ad type's `Config`). */
    class Config private constructor(val bidFloor: Double?) {
        class Builder {
            private var bidFloor: Double? = null

            fun setBidFloor(bidFloor: Double) = apply { this.bidFloor = bidFloor }

            fun build() = Config(bidFloor)
        }
    }

    private val main = Handler(Looper.getMainLooper())
    private var adInfo: LevelPlayAdInfo? = null
    /** ironSource's ad data of the winning network's adapter: the bid it won with (LevelPlay.setNetworkData), for this ad unit. */
    private var networkAdData: com.ironsource.mediationsdk.adunit.adapter.utility.AdData? = null

    fun isAdReady(): Boolean = adInfo?.expired == false

    fun loadAd() {
        main.post {
            if (adUnitId.isBlank()) {
                onLoadFailed(LevelPlayAdError(adUnitId, 509, "No ads to show"))
            } else {
                val network = adUnitId.substringAfter(':', "ironSource")
                val floor = config?.bidFloor
                networkAdData = LevelPlay.bidOf(network)?.let { com.ironsource.mediationsdk.adunit.adapter.utility.AdData(it, mapOf("adUnitId" to adUnitId)) }
                adInfo = LevelPlayAdInfo(adUnitId, network, "$network-0", "$network-creative-$adUnitId", floor ?: 0.0, if (floor != null) "BID" else "", java.util.UUID.randomUUID().toString())
                onLoaded(adInfo!!)
            }
        }
    }

    @JvmOverloads
    fun showAd(activity: Activity, placementName: String? = null) {
        val info = adInfo
        main.post {
            if (info == null || info.expired) {
                onDisplayFailed(LevelPlayAdError(adUnitId, 509, "Ad not ready"), LevelPlayAdInfo(adUnitId, "", "", "", 0.0, ""))
                return@post
            }
            adInfo = null
            LevelPlay.notifyImpression(info)
            onShown(info, placementName)
        }
    }

    /** Drops the loaded ad, so it can't be shown (each ad type's private `invalidate()`). */
    protected fun dropAd() {
        adInfo = null
    }

    protected abstract fun onLoaded(info: LevelPlayAdInfo)

    protected abstract fun onLoadFailed(error: LevelPlayAdError)

    protected abstract fun onDisplayFailed(error: LevelPlayAdError, info: LevelPlayAdInfo)

    protected abstract fun onShown(info: LevelPlayAdInfo, placementName: String?)
}
