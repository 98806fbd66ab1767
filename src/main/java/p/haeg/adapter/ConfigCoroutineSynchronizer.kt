/*
 * Runs one repeating config sync loop that shares its state through file-level variables.
 * synchronizeConfigCoroutines cancels any earlier loop. Each round then fetches the blocklist
 * config alone, fetches the enabled services in parallel and reports the current status on the
 * callback dispatcher. It then waits until the refresh delay passes or wakeUpConfigSync emits an
 * event. A fetch that returns FAILURE_AND_STOP throws, which fails the loop, and the exception
 * handler then reports FAILURE_AND_STOP.
 */
package p.haeg.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

private var syncJob: Job? = null
private var periodicJob: Job? = null
private var status: SyncStatus = SyncStatus.SUCCESS
/**
 * With no replay or buffer, an emit reaches only a collector that is already waiting, so a wake-up
 * sent while a round is still fetching is dropped.
 */
private val syncEvents = MutableSharedFlow<Unit>()

internal fun getSyncEvents(): MutableSharedFlow<Unit> = syncEvents

internal fun cancelSync() {
    syncJob?.cancel()
}

internal fun getStatus(): SyncStatus = status

internal fun setStatus(value: SyncStatus) {
    status = value
}

internal fun getPeriodicJob(): Job? = periodicJob

internal fun setPeriodicJob(job: Job?) {
    periodicJob = job
}

internal fun wakeUpConfigSync() {
    ScopeProvider.sharedScope.launch {
        syncEvents.emit(Unit)
    }
}

internal suspend fun CoroutineScope.createTasksSuspend(
    configServiceList: Array<out ConfigService>,
    ahCallback: AhCallback
): List<Deferred<Unit>> = createTasks(configServiceList, ahCallback)

/**
 * Disabled services yield no task. cancel() runs on each service when its task finishes, including
 * a normal finish, unless the task failed with ConfigDownloadException.
 */
private suspend fun CoroutineScope.createTasks(
    configServiceList: Array<out ConfigService>,
    ahCallback: AhCallback
) = configServiceList.mapNotNull { ahServices ->
    if (ahServices.isEnabled()) {
        async {
            if (ahServices.fetchConfig(ahCallback) == SyncStatus.FAILURE_AND_STOP) {
                throw ConfigDownloadException("Was not able to download ${ahServices::class.java.simpleName} correctly")
            }
        }.apply {
            invokeOnCompletion {
                if (it !is ConfigDownloadException) {
                    ahServices.cancel()
                }
            }
        }
    } else null
}

/**
 * Takes the first positive delay among enabled services in array order, or 0: delays of 0, 30000
 * and 60000 give 30000.
 */
private fun computeRefreshDelay(configServiceList: Array<out ConfigService>): Long =
    configServiceList
        .mapNotNull { ahServices ->
            ahServices.getRefreshDelay().takeIf { ahServices.isEnabled() && it > 0 }
        }.firstOrNull() ?: 0

internal fun invokeCallback(
    callbackCoroutineDispatcher: CoroutineDispatcher,
    ahCallback: AhCallback,
    result: SyncStatus,
    vararg ahServices: ConfigService
) {
    // Services are reset before the callback is queued; the exception handler passes none, so a
    // failure resets nothing.
    ahServices.forEach { it.reset() }
    ScopeProvider.sharedScope.launch(callbackCoroutineDispatcher) {
        ahCallback.onSyncResult(result)
    }
}

private fun createExceptionHandler(
    callbackCoroutineDispatcher: CoroutineDispatcher,
    ahCallback: AhCallback
) = CoroutineExceptionHandler { _, throwable ->
    ErrorLogger.log(throwable)
    invokeCallback(callbackCoroutineDispatcher, ahCallback, SyncStatus.FAILURE_AND_STOP)
}

internal fun synchronizeConfigCoroutines(
    serviceCoroutineDispatcher: CoroutineDispatcher,
    callbackCoroutineDispatcher: CoroutineDispatcher,
    ahCallback: AhCallback,
    blocklistConfig: BlockListConfig,
    vararg ahServices: ConfigService
) {
    cancelSync()

    syncJob = ScopeProvider.sharedScope.launch(
        serviceCoroutineDispatcher + createExceptionHandler(
            callbackCoroutineDispatcher,
            ahCallback
        )
    ) {
        while (isActive) {
            createTasksSuspend(arrayOf(blocklistConfig), ahCallback)
                .also { it.awaitAll() }
            // The blocklist tasks are awaited first, so the other services start only after they
            // finish.
            createTasksSuspend(ahServices, ahCallback).also { it.awaitAll() }

            invokeCallback(callbackCoroutineDispatcher, ahCallback, getStatus(), *ahServices)
            // Falls back to two hours (in milliseconds) when no enabled service gives a delay
            val refreshDelay = computeRefreshDelay(ahServices).let {
                if (it > 0) it else 7_200_000L
            }

            // Later rounds therefore report SUCCESS_PERIODIC unless setStatus changes it between
            // rounds.
            setStatus(SyncStatus.SUCCESS_PERIODIC)
            try {
                // Waits for a wake-up event or until the refresh delay has passed
                setPeriodicJob(
                    launch {
                        withTimeoutOrNull(refreshDelay) {
                            syncEvents.first()
                        }
                    }
                )
                // A timeout ends the child with null rather than throwing. When cancelSync cancels
                // the loop, join throws, the catch logs it, and isActive then ends the loop.
                getPeriodicJob()?.join()
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}

/** The config sync loop under the name the engine calls: [synchronize] starts its next round now. */
internal object ConfigCoroutineSynchronizer {
    /**
     * This has an effect only while the loop is waiting for its next round.
     */
    fun synchronize() {
        wakeUpConfigSync()
    }
}
