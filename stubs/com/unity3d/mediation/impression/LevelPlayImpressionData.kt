// Stand-in for Unity LevelPlay's impression data (an ad shown, with the revenue its network reported)
// and the listener that hears of it.
package com.unity3d.mediation.impression

class LevelPlayImpressionData(val adUnitId: String, val adNetwork: String, val revenue: Double, val precision: String)

fun interface LevelPlayImpressionDataListener {
    fun onImpressionSuccess(impressionData: LevelPlayImpressionData)
}
