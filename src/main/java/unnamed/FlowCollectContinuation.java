/*
 * Continuation state for a suspending collect on flow. invokeSuspend saves the resumed result,
 * sets the sign bit of label, and calls collect again with a null collector and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowSource flow;
    public FlowSink sink;

    public FlowCollectContinuation(FlowSource flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed, then re-enter collect
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
