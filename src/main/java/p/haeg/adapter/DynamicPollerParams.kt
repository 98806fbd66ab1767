package p.haeg.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * How a [DynamicPoller] polls: first delay, overall timeout (ms), how often the delay doubles, the
 * retry limit (below 1: none), where it polls and calls back, and the tag its durations are kept
 * under.
 */
data class DynamicPollerParams(
    val initialDelay: Long,
    val timeout: Long,
    val delayMultiplier: Int = 2,
    val scope: CoroutineScope,
    val pollingDispatcher: CoroutineDispatcher = Dispatchers.Default,
    val callbackDispatcher: CoroutineDispatcher = Dispatchers.Main,
    val tag: String? = null,
    val maxRetries: Int = 0
)
