// Stand-in for Unity LevelPlay's SDK entry: it tells the impression listeners of each ad shown and
// keeps the app's data for each network (setNetworkData).
package com.unity3d.mediation

import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import java.util.concurrent.CopyOnWriteArrayList

object LevelPlay {
    /** The ad formats that LevelPlay keys its ad units by. */
    enum class AdFormat { INTERSTITIAL }

    private val impressionListeners = CopyOnWriteArrayList<LevelPlayImpressionDataListener>()
    private val networkData = java.util.concurrent.ConcurrentHashMap<String, org.json.JSONObject>()

    /** The app's data for a network; the stand-in's: its "bid_response" is the bid that network wins with. */
    @JvmStatic
    fun setNetworkData(networkKey: String, data: org.json.JSONObject) {
        networkData[networkKey] = data
    }

    internal fun bidOf(network: String): String? = networkData[network]?.optString("bid_response")?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun addImpressionDataListener(listener: LevelPlayImpressionDataListener) {
        impressionListeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeImpressionDataListener(listener: LevelPlayImpressionDataListener) {
        impressionListeners.remove(listener)
    }

    internal fun notifyImpression(info: LevelPlayAdInfo) {
        val data = LevelPlayImpressionData(info.adUnitId, info.adNetwork, info.revenue, info.precision)
        impressionListeners.forEach { it.onImpressionSuccess(data) }
    }
}
