package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** One sent request and the response it got; cancelling the call cancels its job. */
class ClientCall(@JvmField val request: RequestBuilder, @JvmField val response: Any?) : CoroutineScope {
    override val coroutineContext: CoroutineContext = Job()
}
