/*
 * Applies time limits to rewarded ads. Activity or dialog displays are relayed on the main thread
 * to the SDK-wide rewarded listener with the ad network and unit id. create keeps the base task
 * only when the network has a positive configured limit.
 */
package p.haeg.adapter

import android.app.Activity
import android.app.Dialog
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max

class RewardedAdTimeLimit(
    eventBus: EventBus?,
    coroutineScope: CoroutineScope,
    mediation: AdSdk,
    adNetwork: AdSdk,
    classNameList: List<String>,
    val adUnitId: String?,
    getForegroundClosableObject: (() -> Any?)?
) : BaseTimeLimit(eventBus, coroutineScope, mediation, adNetwork, AdFormat.REWARDED, classNameList, getForegroundClosableObject) {

    override fun onAdDisplayActivity(activity: Activity?) {
        super.onAdDisplayActivity(activity)
        activity?.let {
            // The listener is called on the main dispatcher, and a null unit id is sent as an
            // empty string.
            coroutineScope.launch(Dispatchers.Main) {
                SdkController.rewardedListener?.onRewardedAdDisplayedByActivity(activity, getAdNetwork(), adUnitId.orEmpty())
            }
        }
    }

    override fun onAdDisplayDialog(dialog: Dialog?) {
        super.onAdDisplayDialog(dialog)
        dialog?.let {
            coroutineScope.launch(Dispatchers.Main) {
                SdkController.rewardedListener?.onRewardedAdDisplayedByDialog(dialog, getAdNetwork(), adUnitId.orEmpty())
            }
        }
    }

    override fun create(onDoneCallback: () -> Unit): TimeLimitTask? {
        val action = super.create(onDoneCallback)
        if (action != null) {
            // With no configured entry for this network, the limit is 0, and no task is returned.
            val configuredLimit = MibeFenInternal.timeLimitManager.getTimeLimits(AdFormat.REWARDED)?.get(getAdNetwork())?.toLong() ?: 0L
            // When the A/B test enables rewarded ads, the floor is 0; otherwise the config minimum
            // applies.
            val defaultLimit =
                if (AHConfig.abTestingConfig.isFormatEnabled(AdFormat.REWARDED)) 0L else getConfig().getMinimumTimeLimit()
            if (configuredLimit > 0L) {
                // For example, a configured 3000 with a minimum of 5000 gives 5000, and with the
                // A/B test on it gives 3000.
                setTimeLimit(max(configuredLimit, defaultLimit))
                // The task is kept if a rewarded listener exists or the resulting limit is
                // positive; otherwise null is returned.
                if (SdkController.rewardedListener != null || getTimeLimit() > 0L) {
                    return action
                }
            }
        }
        return null
    }
}
