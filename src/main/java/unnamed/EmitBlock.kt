package unnamed

import kotlin.coroutines.Continuation

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.flow.FlowCollector

/**
 * One step of pairing two flows: takes the next value of the other flow from [flow], makes one
 * value of [item] and it with [sink], and emits that to [downstream]. When [flow] is closed the
 * pairing ends: its failure is thrown, or without one the flow owned by [job] is aborted. The
 * continuation argument is what a suspend lambda is built with; the block does not keep it.
 */
class EmitBlock(
    private val flow: ReceiveChannel<Any?>,
    private val downstream: FlowCollector<Any?>,
    private val sink: ValueSink,
    private val item: Any?,
    private val job: BaseJob,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(unit: Any?): Any? {
        val other = flow.receiveCatching().getOrElse { throw it ?: FlowInternals.abortFlow(job) }
        // The other flow sends null as the NULL_VALUE marker.
        downstream.emit(sink(item, if (other === FlowInternals.NULL_VALUE) null else other))
        return Unit
    }
}
