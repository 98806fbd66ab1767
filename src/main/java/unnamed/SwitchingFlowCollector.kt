package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

// In kind 3, collector holds the thread-context element count of the target context
public class SwitchingFlowCollector private constructor(public val kind: Int, public val collector: Any?, public val ref: Any?, public val action: Any?) : FlowCollector<Any?>
{
    // Skips values while the predicate holds, then passes every value through
    constructor(ref: Ref.BooleanRef, collector: FlowCollector<Any?>, function: suspend (Any?) -> Boolean)
            : this(0, collector, ref, function)

    // Emits downstream within the given context
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext)
            : this(3, threadContextElements(context), context, emitterFor(collector))

    // Emits the running accumulation of the values
    constructor(ref: Ref.ObjectRef<Any?>, action: AccumulatorFunction, collector: FlowCollector<Any?>)
            : this(2, collector, ref, action)

    // Counts the values and hands each one from the first on to emitAbort
    constructor(ref: Ref.IntRef, collector: FlowCollector<Any?>, action: Any?)
            : this(1, collector, ref, action)

    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
                // Once the predicate first returns false, the flag latches. The predicate is never
                // called again, and that value is emitted.
                val ref = (ref as Ref.BooleanRef)
                if (ref.element) {
                    (collector as FlowCollector<Any?>).emit(value)
                } else {
                    val result = (action as suspend (Any?) -> Boolean).invoke(value)
                    if (!result) {
                        ref.element = true
                        (collector as FlowCollector<Any?>).emit(value)
                    }
                }
            }
            1 -> {
                (ref as Ref.IntRef).element += 1
                if( (ref as Ref.IntRef).element >= 1 ) {
                    emitAbort(collector as FlowCollector<Any?>, value, action)
                } else {
                    (collector as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                // The first call gets the initial value held in ref. With an adding function and a
                // start of 0, the values 1, 2, 3 emit 1, 3, 6.
                val result = (action as AccumulatorFunction).invoke( (ref as Ref.ObjectRef<Any?>).element, value)
                (ref as Ref.ObjectRef<Any?>).element = result
                (collector as FlowCollector<Any?>).emit(result)
            }
            else -> withContextUndispatched(ref as CoroutineContext, value, collector, (action as suspend (Any?) -> Unit) )
        }
    }

    private companion object {
        // Downstream emission run inside the target context
        fun emitterFor(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { collector.emit(it) }
    }
}
