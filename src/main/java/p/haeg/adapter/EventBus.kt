/*
 * An in-process publish/subscribe bus keyed by AdEventType. Callbacks register per event, and post
 * launches a coroutine on the supplied scope that runs each subscriber as its own async task, then
 * calls a completion callback. Registering, removing and posting all take the same Mutex, and the
 * non-suspending methods enter it through runBlocking. Jobs started by post are recorded per event
 * so that syncEventProcessing can wait for them and cancelJobs can cancel them. Each job removes
 * itself from that record when it completes.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EventBus(private val coroutineScope: CoroutineScope) {

    private val scope get() = coroutineScope

    /**
     * Each event maps to a set from ConcurrentHashMap.newKeySet, so registering the same callback
     * twice keeps one entry, and removal matches by equality.
     */
    private val subscribers = ConcurrentHashMap<AdEventType, MutableSet<(Any?) -> Unit>>()
    /**
     * Holds the Job of each subscriber task started by post until that task completes;
     * syncEventProcessing reads it to know what to wait for.
     */
    private val jobs = ConcurrentHashMap<AdEventType, MutableList<Job>>()
    private val mutex = Mutex()

    fun <T> unregister(event: AdEventType, callback: ((T) -> Unit)?) {
        // A null callback returns at once; otherwise runBlocking blocks the calling thread until
        // the mutex is free, so the caller waits for any post that is still copying subscribers.
        val callbackFun = callback ?: return

        runBlocking {
            mutex.withLock { subscribers[event]?.remove(callbackFun) }
        }
    }

    fun releaseResources() {
        runBlocking {
            mutex.withLock {
                // runCatching stops a failure while clearing or cancelling from leaving
                // releaseResources.
                runCatching {
                    clearSubscribers()
                    cancelJobs()
                }
            }
        }
    }

    /**
     * A null data does nothing; otherwise the callback is removed from the bus before
     * clearCallback is called on the params.
     */
    fun unregister(data: EventBusParams<*>?) {
        data?.run {
            unregister(event, callback)
            clearCallback()
        }
    }

    fun <T> collect(event: AdEventType, callback: (T) -> Unit) {
        runBlocking {
            mutex.withLock {
                // Subscribers are stored untyped; a failed cast skips the registration
                @Suppress("UNCHECKED_CAST")
                SafeCall.getOrNull { callback as (Any?) -> Unit }?.let { eventCallback ->
                    val collectEventCallbacks = subscribers.getOrPut(event) { ConcurrentHashMap.newKeySet() }
                    collectEventCallbacks.add(eventCallback)
                }
            }
        }
    }

    fun collect(data: EventBusParams<*>?) {
        data?.run {
            callback?.let { callback -> collect(event, callback) }
        }
    }

    /**
     * Each set is emptied before the map is cleared, so a set a caller already holds also ends up
     * empty.
     */
    private fun clearSubscribers() {
        subscribers.values.forEach { it.clear() }
        subscribers.clear()
    }

    fun post(event: AdEventType, data: Any?) {
        post(event, data) {}
    }

    /** Posts the reasons as one array, the form their listeners take. */
    fun post(event: AdEventType, vararg reasons: AdBlockReason) = post(event, reasons as Any?)

    fun post(event: AdEventType, data: Any?, callback: () -> Unit) {
        scope.launch {
            ensureActive()
            postInternal(this, event, data, callback)
        }
    }

    /**
     * Under the lock, the subscriber set is copied so that later collect or unregister calls do
     * not change this delivery, and one async task is started and recorded per subscriber. If the
     * event has no set, or an empty one, callback runs at once while the lock is still held.
     * Otherwise the tasks are awaited after the lock is released. For example, three subscribers
     * give three Deferreds, and callback runs once, after the last of them returns.
     */
    private suspend fun postInternal(scope: CoroutineScope, event: AdEventType, data: Any?, callback: () -> Unit) {
        val jobs = LinkedList<Deferred<Unit>>()
        mutex.withLock {
            subscribers[event]?.takeIf { it.isNotEmpty() }?.let { sub ->
                val copy = sub.toList()
                copy.forEach { fn ->
                    createAsyncAndAddSafelyInList(scope, fn, data, jobs)
                }
                addJobs(event, jobs)
            } ?: run {
                callback()
                return
            }
        }

        // The list can be empty even when subscribers exist, if creating every async task threw.
        if (jobs.isNotEmpty()) {
            jobs.awaitAll()
        } else {
            callback()
            return
        }

        callback()
    }

    fun collectAll(data: List<EventBusParams<*>>) {
        data.forEach { d ->
            d.callback?.let { callback -> collect(d.event, callback) }
        }
    }

    fun unregisterAll(data: List<EventBusParams<*>>) {
        data.forEach { d ->
            unregister(d.event, d.callback)
            d.clearCallback()
        }
    }

    private fun createAsyncAndAddSafelyInList(
        scope: CoroutineScope,
        fn: (Any?) -> Unit,
        data: Any?,
        jobs: MutableList<Deferred<Unit>>
    ) {
        try {
            val task = scope.async {
                ensureActive()
                invokeSafely(fn, data)
            }
            jobs.add(task)
        } catch (e: Throwable) {
            // CancellationException is rethrown so that cancelling the posting coroutine still
            // propagates; other failures are reported, and that subscriber is skipped.
            if (e is CancellationException) throw e
            ErrorReporter.report(e)
        }
    }

    private fun addJobs(event: AdEventType, jobs: List<Deferred<*>>) {
        this.jobs.getOrPut(event) {
            // The list is synchronized because completion handlers remove from it on other
            // threads.
            Collections.synchronizedList(LinkedList())
        }.apply {
            jobs.forEach { job ->
                add(job.job)
                // If the task has already finished, invokeOnCompletion runs the handler at once,
                // so the list keeps only unfinished jobs.
                job.invokeOnCompletion { remove(job.job) }
            }
        }
    }

    private fun invokeSafely(eventFun: (Any?) -> Unit, data: Any?) {
        try {
            eventFun(data)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ErrorReporter.report(e)
        }
    }

    /**
     * An empty array runs callback synchronously on the caller's thread. Otherwise a coroutine
     * snapshots, under the lock, the jobs recorded for the given events and runs callback after
     * all of them finish. Jobs posted after the snapshot are not waited for.
     */
    fun syncEventProcessing(events: Array<AdEventType>, callback: () -> Unit) {
        if (events.isEmpty()) return callback()

        scope.launch {
            ensureActive()
            val eventJobs = LinkedList<Job>()
            mutex.withLock {
                events.forEach { event -> jobs[event]?.let { eventJobs.addAll(it) } }
            }

            if (eventJobs.isEmpty()) {
                callback()
            } else {
                ensureActive()
                eventJobs.joinAll()
                callback()
            }
        }
    }

    fun unregisterEvent(event: AdEventType) {
        runBlocking {
            mutex.withLock { subscribers[event]?.clear() }
        }
    }

    /**
     * Cancels and forgets every recorded job; this method does not take the mutex itself, though
     * releaseResources calls it while holding the mutex.
     */
    fun cancelJobs() {
        jobs.forEach { (_, eventJobs) ->
            eventJobs.forEach { it.cancel() }
            eventJobs.clear()
        }
        jobs.clear()
    }
}
