package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** The thread-context elements of [context], as [withContextUndispatched] takes them. */
fun threadContextElements(context: CoroutineContext): Any = FlowInternals.threadContextElements(context)

/**
 * Runs [block] (a suspend function of one argument, or a suspend lambda object) with [value] in
 * [context], in the caller's thread, and returns its value.
 */
@Suppress("UNCHECKED_CAST")
suspend fun withContextUndispatched(context: CoroutineContext, value: Any?, countOrElement: Any?, block: Any): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> ->
        FlowInternals.withContextUndispatched(context, value, countOrElement, block as Function2<Any?, Continuation<Any?>, Any?>, continuation)
    }

/** Emits [value] to [collector], then ends the flow owned by [owner]. */
suspend fun emitAbort(collector: FlowCollector<Any?>, value: Any?, owner: Any?): Nothing {
    collector.emit(value)
    throw FlowInternals.abortFlow(owner!!)
}
