package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * Coordinates player events and blocking state to determine when to block ad players.
 * The block function is invoked with the latest player data whenever the ad is
 * reported as blocked with at least one reason.
 */
internal class PlayerBlockerEventsCollector(
    private val eventBus: EventBus,
    private val playerParams: PlayerParams,
    private val blockFunction: (( Any?) -> Unit),
) {

    // Track player data availability
    private val playerDataFlow = MutableStateFlow<Any?>(null)

    // Track ad blocking state
    private val blockedReasonsFlow = MutableStateFlow<Array<AdBlockReason>?>(null)

    // Coordinator that combines all conditions and triggers blocking when ready
    private var collectorJob: Job? = null

    private val eventHandlers = mutableListOf<EventBusParams<*>>()

    /**
     * Handlers are registered before collection starts. StateFlow keeps the latest value, so an
     * event arriving in between is still seen.
     */
    init {
        registerHandlers()
        initFlowCollector()
    }

    /**
     * StateFlow collector that checks both conditions and triggers blocking when ready.
     */
    private fun initFlowCollector() {
        // combine fires on every change of either flow, including the first pair of nulls.
        // Blocking happens only while reasons is non-empty, so new player data after a block
        // invokes blockFunction again. A block that arrives before any player data passes null.
        // StateFlow skips equal values, and arrays compare by reference, so posting the same array
        // instance again does not retrigger.
        collectorJob =
            playerDataFlow
                .combine(blockedReasonsFlow) { playerData, blockedReasons ->
                    if (blockedReasons?.isNotEmpty() == true) {
                        blockFunction.invoke(playerData)
                    }
                    blockedReasons
                }.launchIn(playerParams.coroutineScope)
    }

    /**
     * Registers handlers.
     */
    private fun registerHandlers() {
        eventHandlers.add(
            EventBusParams(AdEventType.ON_AD_PLAYER_DATA_READY, ::onPlayerDataReady),
        )
        eventHandlers.add(
            EventBusParams(AdEventType.ON_AD_BLOCKED, ::onAdBlocked),
        )

        eventBus.collectAll(eventHandlers)
    }

    /**
     * Handles player data ready event.
     */
    private fun onPlayerDataReady(playerData: Any?) {
        playerDataFlow.value = playerData
    }

    /**
     * Updates the blocking state when the ad is reported as blocked.
     */
    private fun onAdBlocked(reasons: Array<AdBlockReason>?) {
        blockedReasonsFlow.value = reasons
    }

    /**
     * Collection is cancelled before handlers are unregistered, so blockFunction is not called
     * after this. init runs only once, so a disposed instance cannot be restarted.
     */
    fun dispose() {
        collectorJob?.cancel()
        collectorJob = null
        eventBus.unregisterAll(eventHandlers)
        eventHandlers.clear()
    }
}
