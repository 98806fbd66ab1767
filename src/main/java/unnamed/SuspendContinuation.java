/*
 * Continuation state for a suspended RequestExecutor.execute call: on resume it stores the result,
 * sets the sign bit of label, and calls execute again with itself so the call can continue from
 * its saved fields.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public RequestExecutor flow;
    public FlowCollector2 collector;
    public Object result;
    public int label;
    public final RequestExecutor outer;

    public SuspendContinuation(RequestExecutor requestExecutor, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.outer = requestExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestExecutor.execute(this.outer, this);
    }
}
