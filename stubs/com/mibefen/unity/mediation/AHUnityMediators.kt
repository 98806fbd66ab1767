// Stand-in for the ad-quality SDK's optional Unity plugin front, which this app doesn't ship: it
// reports no Unity plugin version.
package com.mibefen.unity.mediation

object AHUnityMediators {
    fun getUnityVersion(): String? = null
}
