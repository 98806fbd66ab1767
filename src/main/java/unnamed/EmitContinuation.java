/*
 * Holds the state for resuming a suspended EmitCollector.emit call. invokeSuspend stores the
 * delivered result, sets the sign bit of labelState and calls emit again with a null value and
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation
        extends BaseContinuation {
    public Object result;
    public int labelState;
    public final EmitCollector source;
    public EmitCollector flow;

    public EmitContinuation(EmitCollector collector, Continuation continuation) {
        super(continuation);
        this.source = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.labelState |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
