package unnamed

import kotlin.coroutines.CoroutineContext

/** Renamed kotlinx flow internals shared by the collectors. */
object SharedFunctions {
    /** See the top-level [unnamed.withContextUndispatched]. */
    @JvmStatic
    suspend fun withContextUndispatched(context: CoroutineContext, value: Any?, countOrElement: Any?, block: Any): Any? =
        unnamed.withContextUndispatched(context, value, countOrElement, block)
}
