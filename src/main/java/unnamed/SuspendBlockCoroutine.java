/*
 * Channel-based flow that, when collected, runs a stored suspending block against the producer
 * scope. collectTo passes the scope and the continuation to the block. create makes a copy with
 * new context, capacity and overflow settings, and toString shows the block before the parent's
 * description.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public class SuspendBlockCoroutine extends ChannelFlow {
    public final SuspendLambda block;

    public SuspendBlockCoroutine(Function2 function2, CoroutineContext coroutineContext, int i, BufferOverflow coroutineScope2) {
        super(coroutineContext, i, coroutineScope2);
        // Because of this cast, the function must be a SuspendLambda, or construction throws
        // ClassCastException.
        this.block = (SuspendLambda) function2;
    }

    @Override // kotlinx.coroutines.flow.internal.ChannelFlow
    public Object collectTo(ProducerScope flowCollector2, Continuation continuation) {
        Object invoke = ((Function2) this.block).invoke(flowCollector2, continuation);
        Object coroutine_suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        // The suspension marker is passed up so that the caller suspends too; any other block
        // result is replaced by Unit.
        if (invoke == coroutine_suspended) {
            return coroutine_suspended;
        }
        return Unit.INSTANCE;
    }

    @Override // kotlinx.coroutines.flow.internal.ChannelFlow
    public ChannelFlow create(CoroutineContext coroutineContext, int useFlags, BufferOverflow coroutineScope) {
        // The copy shares the same block and takes only the new context, capacity and overflow.
        return new SuspendBlockCoroutine((Function2) this.block, coroutineContext, useFlags, coroutineScope);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
