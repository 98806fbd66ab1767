/*
 * Continuation frame that saves a resumed result and re-enters the interceptor's intercept,
 * passing itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation2 extends BaseContinuation {
    public Object result;
    public final SendPipelineInterceptor interceptor;
    public int label;

    public SuspendingContinuation2(SendPipelineInterceptor sendPipelineInterceptor, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.interceptor = sendPipelineInterceptor;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // result must be stored and label flagged before this call, because the re-entered
        // intercept receives this same frame.
        return this.interceptor.intercept(null, this);
    }
}
