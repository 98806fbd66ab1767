package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** One sent request and the response it got; cancelling the call cancels its job. */
class ClientCall(@JvmField val request: RequestBuilder, @JvmField val response: Any?) : CoroutineScope {
    override val coroutineContext: CoroutineContext = Job()

    /** The response as the body of [typeInfo]'s type; a response of another type fails. */
    fun receiveBody(typeInfo: BodyTypeInfo, continuation: Continuation<*>): Any? {
        check(response == null || typeInfo.type.isInstance(response)) { "Response is no ${typeInfo.type}" }
        return response
    }
}
