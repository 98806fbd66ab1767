/*
 * Delegates every SharedFlow member to upstream except collect, which wraps the collector with
 * action in CollectorWrapper first.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class MappedSharedFlow(
  private val upstream: SharedFlow<Any?>,
  private val action: suspend (FlowCollector<Any?>) -> Unit,
) : SharedFlow<Any?> by upstream {

  override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
    upstream.collect(CollectorWrapper(collector, action))
  }
}
