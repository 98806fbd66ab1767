package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow whose values the block emits to each collector. */
class ChannelFlowSource(block: suspend (FlowCollector<Any?>) -> Unit) : Flow<Any?> by flow(block)
