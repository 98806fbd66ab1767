/*
 * Bundles what a reward interceptor needs, with the ad and the optional reward listener held
 * weakly; clearRefs empties both references.
 */
package p.haeg.adapter

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope

data class MediationRewardInterceptorParams<T>(
    val weakRefOfAd: WeakReference<Any>,
    val eventBus: EventBus,
    val coroutineScope: CoroutineScope,
    val config: AdConfig,
    val weakRefOfRewardListener: WeakReference<T>?
) {
    fun clearRefs() {
        weakRefOfAd.clear()
        weakRefOfRewardListener?.clear()
    }
}
