/*
 * Pairs a creation signal with a revenue value and posts the revenue on the event bus as
 * ON_REVENUE_EXTRACTED. Each emit call feeds a one-slot flow that keeps only the newest value. A
 * coroutine started at construction waits until both flows have produced a value, posts once, then
 * resubscribes for the next pair. stopListening cancels that coroutine and drops the scope and the
 * bus.
 */
package p.haeg.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class RevenueSyncer(
    private var coroutineScope: CoroutineScope?,
    private var eventBus: EventBus?,
) {
    private var listenJob: Job? = null
    /**
     * With no replay, a value emitted while the collector is not subscribed is not kept for it.
     */
    private val createdFlow = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val revenueFlow = MutableSharedFlow<JSONObject>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        startListening()
    }

    fun startListening() {
        listenJob = coroutineScope?.launch {
            // Posts the revenue once both a creation signal and a revenue value have arrived
            while (isActive) {
                // combine needs one value from each flow before it produces anything. The created
                // value is ignored, so false counts as a signal just like true.
                val res = combine(createdFlow, revenueFlow) { _, rev ->
                    return@combine rev
                }.first()

                // Throws if the job was cancelled just as first returned, so no post follows a
                // cancel.
                ensureActive()

                eventBus?.post(AdEventType.ON_REVENUE_EXTRACTED, res)
            }
        }
    }

    fun emitCreated(created: Boolean) {
        createdFlow.tryEmit(created)
    }

    fun emitRevenue(revenue: JSONObject) {
        revenueFlow.tryEmit(revenue)
    }

    /**
     * Because the scope is set to null, a later startListening launches nothing.
     */
    fun stopListening() {
        listenJob?.cancel()
        listenJob = null
        eventBus = null
        coroutineScope = null
    }
}
