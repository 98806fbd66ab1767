package unnamed

import kotlin.coroutines.CoroutineContext

/** Renamed kotlinx flow internals: running a block in another context without dispatching. */
object UndispatchedCalls {
    /** See the top-level [unnamed.withContextUndispatched]. */
    @JvmStatic
    suspend fun withContextUndispatched(context: CoroutineContext, value: Any?, countOrElement: Any?, block: Any): Any? =
        unnamed.withContextUndispatched(context, value, countOrElement, block)
}
