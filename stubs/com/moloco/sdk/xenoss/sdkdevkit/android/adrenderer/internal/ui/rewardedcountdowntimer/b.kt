// Stand-in for a Moloco SDK composable (obfuscated name b, kept): the rewarded countdown timer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

object b {
    fun k(adContainerView: Any?, duration: Long, tick: Long, onTimerFinish: Function0<Unit>, composer: unnamed.ci0, changed: Int) {}
}
