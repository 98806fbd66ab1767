// Stand-in for Unity LevelPlay's LevelPlayAdError: why an ad unit did not load or show.
package com.unity3d.mediation

class LevelPlayAdError(val adUnitId: String?, val errorCode: Int, val errorMessage: String)
