/*
 * Saves a suspending operation's locals across a suspension in its fields. invokeSuspend stores
 * the resumed result, sets the top bit of label, and re-enters the owner's execute with this
 * continuation.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
    public SuspendingOperation collector;
    public ValueHolder value;
    public Object result;
    public int index;
    public final SuspendingOperation nextChannel;
    public ScopeHolder scope;
    public Object item;
    public ReceiverTarget receiver;
    public FlowSource flow;
    public int label;

    public ResumableContinuation(SuspendingOperation owner, BaseContinuation completion) {
        super(completion);
        this.nextChannel = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added here; the lower bits of label keep whatever value they held.
        this.label |= 0x80000000;
        return this.nextChannel.execute(null, null, null, null, null, this);
    }
}
