// Stand-in for a renamed SDK suspend lambda in package unnamed: kind 29 produces whether a
// lifecycle is resumed, on each of its events, until the flow's collector stops.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

class CapturingLambda(
    private val capture: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        when (kind) {
            29 -> {
                val lifecycle = capture as Lifecycle
                val observer = LifecycleEventObserver { _, _ ->
                    scope.trySend(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                }
                withContext(Dispatchers.Main.immediate) { lifecycle.addObserver(observer) }
                scope.awaitClose { lifecycle.removeObserver(observer) }
            }
            else -> throw IllegalStateException("No body of kind $kind")
        }
    }
}
