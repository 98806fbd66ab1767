// Stand-in for Unity LevelPlay's ad error: the ad unit that failed, a code and a message.
package com.unity3d.mediation

class LevelPlayAdError(val adUnitId: String?, val errorCode: Int, val errorMessage: String?)
