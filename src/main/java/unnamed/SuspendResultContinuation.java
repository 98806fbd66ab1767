/*
 * Resume point for SuspendStateMachine. invokeSuspend stores the resumed value in result and ORs
 * the sign bit into labelBits, keeping the lower bits. It then calls owner.run again with this
 * continuation, which also carries the saved receiver and state.
 */
package unnamed;

public final class SuspendResultContinuation extends BaseContinuation {

    public final SuspendStateMachine owner;
    public Object result;
    public int labelBits;
    public Object receiver;
    public PendingState state;

    public SuspendResultContinuation(SuspendStateMachine suspendStateMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = suspendStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
