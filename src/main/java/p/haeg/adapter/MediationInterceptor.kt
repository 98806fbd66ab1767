package p.haeg.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps a rewarded ad's reward for its user: when the SDK blocks the ad while it is shown (its
 * time limit or click threshold closes it), the reward the mediation's adapter holds goes to the
 * reward listener as if the ad had run to its end. [L] is the listener, [R] the reward.
 */
abstract class MediationInterceptor<L, R>(val params: MediationRewardInterceptorParams<L>) {
    private val blockedParams = EventBusParams<Any?>(AdEventType.ON_AD_BLOCKED) { onAdBlocked() }

    init {
        params.eventBus.collect(blockedParams)
    }

    /** The reward that the ad's adapter holds. */
    abstract fun getReward(ad: Any): R?

    abstract fun getRewardListener(ad: Any): L?

    abstract fun onUserRewarded(listener: L?, reward: R?)

    private fun onAdBlocked() {
        val ad = params.weakRefOfAd.get() ?: return
        runSafely {
            val reward = getReward(ad)
            val listener = getRewardListener(ad)
            params.coroutineScope.launch(Dispatchers.Main) { onUserRewarded(listener, reward) }
        }
    }

    fun release() {
        params.eventBus.unregister(blockedParams)
        params.clearRefs()
    }
}
