/*
 * Forwards every emitted item into a block that runs against a fixed coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

class ContextualCollector(
    val collectContext: CoroutineContext,
    val value: Any?,
    val flow: ReceiveChannel<Any?>,
    val downstream: FlowCollector<Any?>,
    val sink: ValueSink,
    val job: BaseJob
) : FlowCollector<Any?> {
    /**
     * Wraps the item, together with the channel, downstream collector, sink and job, in an
     * EmitBlock and passes it to withContextUndispatched with collectContext and value.
     */
    override suspend fun emit(item: Any?) {
        SharedFunctions.withContextUndispatched(collectContext, Unit, value, EmitBlock(flow, downstream, sink, item, job, null))
    }
}
