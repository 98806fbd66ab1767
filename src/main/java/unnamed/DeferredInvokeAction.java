/*
 * Walks a linked chain of nodes one step per invocation. Each call looks at the node after source.
 * At the end of the chain it hands the target, timestamp, callback and flags back to the owner.
 * Otherwise it gives the callback the value selected from that node, together with a new action
 * positioned on it. The walk advances only when the callback invokes that action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInvokeAction extends LambdaBase implements Function0 {
    public final LinkedNode source;
    public final NodeSelector target;
    public final ChainOwner owner;
    public final long timestamp;
    public final ResultCollector callback;
    public final boolean flag1;
    public final boolean flag2;

    public DeferredInvokeAction(ChainOwner owner, LinkedNode source, NodeSelector target, long timestamp, ResultCollector callback, boolean flag1, boolean flag2) {
        super(0);
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.timestamp = timestamp;
        this.callback = callback;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public final Object invoke() {
        // The node after source is processed, not source itself.
        LinkedNode deferred = this.source.next;
        ChainOwner owner = this.owner;
        NodeSelector target = this.target;
        long timestamp = this.timestamp;
        ResultCollector callback = this.callback;
        boolean flag1 = this.flag1;
        boolean flag2 = this.flag2;
        // at the end of the chain hand over to the owner, otherwise defer the next node
        if (deferred == null) {
            owner.continueWith(target, timestamp, callback, flag1, flag2);
        } else {
            Object newTarget = target.select(deferred);
            // The new action starts from the deferred node, so invoking it moves one more node
            // along.
            DeferredInvokeAction action = new DeferredInvokeAction(owner, deferred, target, timestamp, callback, flag1, flag2);
            // getClass throws NullPointerException if callback is null, before accept is called.
            callback.getClass();
            // -1.0F and flag2 are passed to the callback; flag1 is used only in continueWith at
            // the end of the chain.
            callback.accept(newTarget, -1.0F, flag2, action);
        }
        return Unit.INSTANCE;
    }
}
