package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SubscribedFlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Renamed kotlinx flow internals: the marker for "no value yet", running a block in another
 * context without dispatching, the thread-context elements of a context, the collector a shared
 * flow tells of its subscription, and the exception that ends a flow early.
 */
public final class FlowInternals {
    public static final Object NULL_VALUE = NullSurrogateKt.NULL;

    private FlowInternals() {
    }

    /**
     * Runs block with value in context, in the caller's thread; countOrElement is what
     * threadContextElements gives for that context. Returns the block's value or
     * COROUTINE_SUSPENDED.
     */
    public static Object withContextUndispatched(CoroutineContext context, Object value, Object countOrElement, Function2 block, Continuation continuation) {
        return ChannelFlowKt.withContextUndispatched(context, value, countOrElement, block, continuation);
    }

    public static Object threadContextElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    /** A collector that runs action on itself once a shared flow has subscribed it. */
    public static FlowCollector subscribedCollector(FlowCollector collector, Function2 action) {
        return new SubscribedFlowCollector(collector, action);
    }

    /** The exception that stops the flow owned by owner once it needs no more values. */
    public static AbortFlowException abortFlow(Object owner) {
        return new AbortFlowException(owner);
    }
}
