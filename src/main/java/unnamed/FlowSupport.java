package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;

/** Renamed kotlinx flow and channel helpers. */
public final class FlowSupport {
    private FlowSupport() {
    }

    /** Collects the flow in a new coroutine of scope. */
    public static Job launchIn(Flow flow, CoroutineScope scope) {
        return kotlinx.coroutines.flow.FlowKt.launchIn(flow, scope);
    }

    /** Suspends until the producer's channel closes, then runs block. */
    public static Object awaitClose(ProducerScope producer, Function0 block, Continuation continuation) {
        return kotlinx.coroutines.channels.ProduceKt.awaitClose(producer, block, continuation);
    }
}
