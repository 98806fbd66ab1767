/*
 * Holds the suspended state of FlowCollector3.emit. invokeSuspend stores the resumed value in
 * result, sets label's sign bit, and calls emit again with a null value and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends BaseContinuation {

    public final FlowCollector3 flow;
    public Object result;
    public int label;


    public EmitContinuation3(FlowCollector3 flowCollector, Continuation continuation) {
        super(continuation);
        flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
