// Stand-in for a renamed Moloco SDK suspend lambda in package unnamed: kind 26 refreshes the bid
// token in the background (a fetch through the service, kept as its current token).
package unnamed

import com.moloco.sdk.internal.services.bidtoken.f
import com.moloco.sdk.internal.services.bidtoken.y

class TokenRefreshSuspendLambda(
    private val service: Any?,
    private val recorder: Any?,
    completion: Any?,
    private val kind: Int,
) {
    suspend fun invokeSuspend(): Any? = when (kind) {
        26 -> (service as y).a(recorder as com.moloco.sdk.acm.recorder.c, f.b, true, false)
        else -> throw IllegalStateException("No body of kind $kind")
    }
}
