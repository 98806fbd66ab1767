/*
 * Runs a caller-supplied function repeatedly on a coroutine until it returns non-null, a retry
 * limit is hit, or a timeout passes, then hands the result to a callback on the callback
 * dispatcher. The first delay comes from a duration cache kept in SdkPreferences under a key built
 * from the tag, and a successful poll's elapsed time is added back to that cache. Each failed
 * attempt bumps a shared counter that both grows the delay and is checked against maxRetries. A
 * separate watchdog job cancels polling shortly after the timeout, and it is cancelled once
 * polling returns. create builds an instance and starts polling at once.
 */
package p.haeg.adapter

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class DynamicPoller<T> private constructor(val params: DynamicPollerParams) {

    /**
     * Never reset, so it counts every failed content call since start.
     */
    private val attempts = AtomicInteger(0)
    private var pollingJob: Job? = null
    private var watchdogJob: Job? = null
    /**
     * Starts at initialDelay, is replaced by the loaded cache value, then by each nextDelay
     * result.
     */
    private var duration: Long = params.initialDelay
    private var cache: PollingDurations? = null

    private val cacheKey: String? = params.tag?.let { "dynamic_poller_durations_$it" }

    companion object FACTORY {
        fun <T> create(
            dynamicPollerParams: DynamicPollerParams,
            content: () -> T?,
            callback: (T?) -> Unit
        ): DynamicPoller<T> {
            return DynamicPoller<T>(dynamicPollerParams).start(content, callback)
        }
    }

    fun cancel() {
        pollingJob?.cancel()
        pollingJob = null
        cancelWatchdog()
    }

    private fun <T> saveResult(result: T?, pollingDuration: Long) {
        // No-op
    }

    private fun persistDuration(pollingDuration: Long) {
        // A negative duration marks a failed poll, so failed polls and untagged pollers store
        // nothing.
        if (pollingDuration < 0 || cacheKey.isNullOrBlank()) return

        cache?.let {
            it.addDuration(pollingDuration)
            SdkPreferences.getInstance().save(cacheKey, it.toJSON().toString())
        }
    }

    private fun loadDuration(): Long {
        if (cacheKey.isNullOrBlank()) return duration

        cache = PollingDurations.fromJson(
            SdkPreferences.getInstance().getString(cacheKey, null)
        )
        // When no cache was read, an empty PollingDurations is kept so persistDuration has
        // something to add to, and the current duration is used.
        return cache?.getDurationOr(duration) ?: kotlin.run {
            cache = PollingDurations()
            duration
        }
    }

    fun start(content: () -> T?, callback: (T?) -> Unit): DynamicPoller<T> {
        pollingJob = params.scope.launch(params.pollingDispatcher) {
            // The first delay ends at least 100 ms before the timeout, e.g. timeout 5000 with a
            // cached 6000 gives 4900.
            duration = loadDuration().coerceAtMost(params.timeout - 100)
            startPollingWithTimeoutAndMeasureDuration(
                content = content
            ).let { (result, pollingDuration) ->
                coroutineScope {
                    // When the dispatchers match, the callback runs without a context switch.
                    if (params.pollingDispatcher == params.callbackDispatcher) {
                        deliver(result, pollingDuration, callback)
                    } else {
                        withContext(params.callbackDispatcher) { deliver(result, pollingDuration, callback) }
                    }
                }
                // If the job was cancelled during delivery, this throws and the duration is not
                // persisted.
                ensureActive()
                persistDuration(pollingDuration)
            }
        }

        return this
    }

    private fun deliver(result: T?, pollingDuration: Long, callback: (T?) -> Unit) {
        saveResult(result, pollingDuration)
        callback(result)
    }

    private fun nextDelay(currentDelay: Long, delayMultiplier: Int): Long {
        attempts.incrementAndGet()
        // Every delayMultiplier-th attempt grows the delay: with multiplier 3 and delay 100,
        // attempts 1 and 2 keep 100 and attempt 3 gives 200; a zero delay becomes the attempt
        // count instead.
        return if (attempts.get() % delayMultiplier == 0) {
            if (currentDelay == 0L) attempts.get().toLong() else currentDelay * 2
        } else currentDelay
    }

    private fun startWatchdog() {
        // Cancels the polling job shortly after the timeout has passed
        watchdogJob = params.scope.launch {
            // Waits slightly past the timeout, so withTimeoutOrNull normally ends polling first.
            delay(params.timeout + 2)
            pollingJob?.cancel()
        }
    }

    fun cancelWatchdog() {
        watchdogJob?.cancel()
        watchdogJob = null
    }

    private fun isRetryLimitReached(): Boolean {
        // A limit below 1 means there is no limit
        return attempts.get().let { params.maxRetries in 1..it }
    }

    private suspend fun startPollingWithTimeoutAndMeasureDuration(
        content: () -> T?
    ): Pair<T?, Long> {
        val timeStamp = System.currentTimeMillis()
        var result: T? = null
        result = startPollingWithTimeout(content)
        val calculatedDuration: Long =
            System.currentTimeMillis() - timeStamp
        cancelWatchdog()

        // A null result reports -1 so persistDuration skips it.
        return Pair(result, if (result == null) -1 else calculatedDuration)
    }

    private suspend fun startPollingWithTimeout(content: () -> T?): T? =
        withTimeoutOrNull(params.timeout) {
            startWatchdog()

            if (!isActive) return@withTimeoutOrNull null
            delay(duration)
            while (true) {
                content()?.let { return@withTimeoutOrNull it }

                duration = nextDelay(duration, params.delayMultiplier)

                if (isRetryLimitReached()) {
                    break
                }

                if (!isActive) return@withTimeoutOrNull null
                delay(duration)
            }
            return@withTimeoutOrNull null
        }

    @Throws(IllegalStateException::class)
    fun waitHereToFinish(ignoreIfCalledFromUIThread: Boolean = true) {
        runOnBackground {
            when {
                // On the main thread this returns without waiting unless the flag is false, in
                // which case it throws.
                isMainThread() ->
                    if (!ignoreIfCalledFromUIThread) {
                        throw IllegalStateException(
                            "waitHereToFinish() cannot be called from main thread as it would block the UI and cause ANR. " +
                                    "Use a background thread instead!"
                        )
                    }

                else -> runBlocking { pollingJob?.join() }
            }
        }
    }
}
