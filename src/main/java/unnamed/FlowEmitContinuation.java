/*
 * Suspension frame for FlowEmitter.emit that saves the flow and value across a suspension. On
 * resume, invokeSuspend stores the result, sets the sign bit of label and calls emit again on the
 * same flow with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends BaseContinuation {
    public FlowEmitter savedFlow;
    public Object result;
    public int label;
    public Object savedValue;
    public final FlowEmitter flow;

    public FlowEmitContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.flow = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
