// Stand-in for Unity LevelPlay's SDK entry: it tells the impression listeners of each ad shown.
package com.unity3d.mediation

import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import java.util.concurrent.CopyOnWriteArrayList

object LevelPlay {
    /** The ad formats that LevelPlay keys its ad units by. */
    enum class AdFormat { INTERSTITIAL }

    private val impressionListeners = CopyOnWriteArrayList<LevelPlayImpressionDataListener>()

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
