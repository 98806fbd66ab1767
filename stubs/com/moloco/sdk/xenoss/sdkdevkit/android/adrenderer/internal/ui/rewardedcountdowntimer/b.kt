// Stand-in for a Moloco SDK composable (obfuscated name b, kept): the rewarded countdown timer; i sets
// a request's timeout.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

object b {
    /** Sets a request's timeout. */
    @JvmStatic
    fun i(builder: unnamed.RequestBuilder, timeoutMillis: Long) {
        builder.timeoutMillis = timeoutMillis
    }

    fun k(adContainerView: Any?, duration: Long, tick: Long, onTimerFinish: Function0<Unit>, composer: unnamed.ci0, changed: Int) {}
}
