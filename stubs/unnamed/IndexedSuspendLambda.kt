// Stand-in for an Appodeal SDK core suspend lambda renamed into package unnamed: kind 21 writes a
// session into the key-value storage. It does not suspend.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class IndexedSuspendLambda(
    private val target: Any?,
    private val value: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        when (kind) {
            21 -> (target as com.appodeal.ads.storage.KeyValueStorage).session = value as com.appodeal.ads.utils.session.b
            else -> throw IllegalStateException("No body of kind $kind")
        }
        return Unit
    }
}
