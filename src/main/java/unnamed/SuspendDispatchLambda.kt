/*
 * Wraps a target object as a suspend function with no arguments; each invoke casts target to the
 * type its case expects and fails with a cast error if the types disagree.
 */
package unnamed

import com.appodeal.ads.adapters.bidon.interstitial.a
import com.appodeal.ads.context.h

/** Runs one of several suspend bodies, picked by [caseId], against [target]. */
class SuspendDispatchLambda(
    private val target: Any,
    private val caseId: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (caseId) {
            0 -> (target as SuspendTask2).execute()
            1 -> (target as CleanableTask).cleanUp()
            2 -> return (target as SuspendAction).invoke()
            else -> return ((target as a).Y as h).a.awaitResumedActivity()
        }
        // Cases 0 and 1 discard their call's result and return Unit.
        return Unit
    }
}
