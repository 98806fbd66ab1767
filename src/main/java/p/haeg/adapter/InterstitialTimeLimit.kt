/*
 * Interstitial version of BaseTimeLimit that fixes the ad format and passes every other setting
 * through to the base.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

class InterstitialTimeLimit(
    eventBus: EventBus?,
    coroutineScope: CoroutineScope,
    mediation: AdSdk,
    adNetwork: AdSdk,
    classNameList: List<String>,
    getForegroundClosableObject: (() -> Any?)?
) : BaseTimeLimit(
    eventBus,
    coroutineScope,
    mediation,
    adNetwork,
    AdFormat.INTERSTITIAL,
    classNameList,
    getForegroundClosableObject
) {
    // Only returns a task when a positive time limit is configured for this ad network
    override fun create(onDoneCallback: () -> Unit): TimeLimitTask? {
        super.create(onDoneCallback)?.let {
                // This is the network-specific limit from the time limit manager. A missing format
                // or network entry gives 0.
                val timeLimitForAdFormat = MibeFenInternal.timeLimitManager.getTimeLimits(AdFormat.INTERSTITIAL)?.get(getAdNetwork())?.toLong() ?: 0L
                // When the A/B testing config enables interstitials, the configured minimum is not
                // applied.
                val timeLimitForBillingState = if (AHConfig.abTestingConfig.isFormatEnabled(AdFormat.INTERSTITIAL)) {
                    0L
                } else {
                    getConfig().getMinimumTimeLimit()
                }
                if (timeLimitForAdFormat > 0L) {
                    // The larger value wins. For example, a network limit of 5000 with a minimum
                    // of 8000 gives 8000. With interstitials enabled, 5000 and 0 gives 5000.
                    setTimeLimit(max(timeLimitForAdFormat, timeLimitForBillingState))
                    if (getTimeLimit() > 0L) return it
                }
        }
        // This is reached when the base returned null or the network limit was not positive. The
        // base create has still run with the callback.
        return null
    }
}
