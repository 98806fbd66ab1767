/*
 * Suspension frame for collectFlow. Its fields keep the collector, owner, source, flag and label
 * across a suspension, and invokeSuspend resumes by calling collectFlow again.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation2 extends BaseContinuation {
    public FlowCollector collector;
    public FlowOwner owner;
    public FlowSource source;
    public boolean started;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering. The arguments passed are null, so this
        // object's fields carry the state.
        this.label |= Integer.MIN_VALUE;
        return CoroutineResults.collectFlow(null, null, false, this);
    }

    public FlowCollectContinuation2(Continuation continuation) {
        super(continuation);
    }
}
