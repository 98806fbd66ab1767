// Stand-in for Unity LevelPlay's ad info: what the mediation tells about a loaded ad (its ad unit,
// the network that won it, the network's instance and creative, the revenue it reports and the ad's id).
package com.unity3d.mediation

class LevelPlayAdInfo @JvmOverloads constructor(
    val adUnitId: String,
    val adNetwork: String,
    val instanceId: String,
    val creativeId: String,
    val revenue: Double,
    val precision: String,
    val adId: String? = null,
) {
    /** Set when the ad it tells of is not to be shown any more. */
    internal var expired = false

    private fun invalidate() {
        expired = true
    }
}
