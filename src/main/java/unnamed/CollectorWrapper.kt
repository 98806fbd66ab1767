package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renamed kotlinx.coroutines.flow.SubscribedFlowCollector: passes values on to [collector], and
 * runs [action] on it once the shared flow it collects has subscribed it.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun CollectorWrapper(collector: FlowCollector<Any?>, action: suspend (FlowCollector<Any?>) -> Unit): FlowCollector<Any?> =
    FlowInternals.subscribedCollector(collector, action as Function2<Any?, Continuation<Any?>, Any?>) as FlowCollector<Any?>
