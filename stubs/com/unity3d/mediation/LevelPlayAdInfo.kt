// Stand-in for Unity LevelPlay's LevelPlayAdInfo: which ad unit, network and network instance
// served an ad, and the creative it showed.
package com.unity3d.mediation

class LevelPlayAdInfo(
    val adUnitId: String,
    val adNetwork: String,
    val instanceId: String,
    val creativeId: String,
)
