/*
 * Resumes a suspended flow collection. When resumed, it stores the delivered result, sets the high
 * bit of label and re-enters the flow's collect with itself as the continuation. The other fields
 * hold state between suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation2 extends BaseContinuation {
    public final ReadyStateFlow flow;
    public FlowState state;
    public FlowCollector collector;
    public ReadyStateFlow collectFlow;
    public Object result;
    public int label;
    public Job job;
    public Object savedState;

    public CollectContinuation2(ReadyStateFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override // BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        flow.collect(null, this);
        // The marker is returned on every resume, whatever collect produced.
        return CoroutineStatus.COROUTINE_SUSPENDED;
    }
}
