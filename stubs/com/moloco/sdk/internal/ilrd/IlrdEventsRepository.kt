// Stand-ins for Moloco SDK ILRD internals: the events repository (a lifecycle observer; i0 the
// events it keeps, s0 the queued revenue events sent in batches of f0, r0 the current session, q0
// its lock, n0 the timer that flushes it after e0 ms), k an event, i which records an event by
// name, and b/c the repository's flush and persist steps (counted on it).
package com.moloco.sdk.internal.ilrd

import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.sync.Mutex

class IlrdEventsRepository : DefaultLifecycleObserver {
    @JvmField val i0 = java.util.concurrent.CopyOnWriteArrayList<String>()
    @JvmField val q0 = Mutex()
    @JvmField val s0 = java.util.concurrent.CopyOnWriteArrayList<Revenue>()
    @JvmField var f0 = 10
    @JvmField var r0: Session? = null
    @JvmField val e0 = 30_000L
    @JvmField val n0 = Timer()
    @JvmField var flushes = 0
    @JvmField var persists = 0

    fun c() {
        n0.cancelled++
    }

    class Revenue(@JvmField val eventId: String)

    class Session {
        val events = java.util.concurrent.CopyOnWriteArrayList<k>()

        fun a(event: k) {
            events.add(event)
        }

        fun b(): Int = events.size
    }

    class Timer {
        @JvmField var cancelled = 0
        @JvmField var scheduled: Any? = null

        fun a(delayMillis: Long, action: Any) {
            scheduled = action
        }
    }

    companion object {
        @JvmStatic
        fun a(repository: IlrdEventsRepository, event: k): Revenue = Revenue(event.id)

        @JvmStatic
        fun d(repository: IlrdEventsRepository) {
            repository.s0.clear()
            repository.flushes++
        }
    }
}

class k(@JvmField val id: String)

fun i(events: MutableList<String>, event: String): Any {
    events.add(event)
    return Unit
}

class b(private val repository: IlrdEventsRepository, completion: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() = IlrdEventsRepository.d(repository)
}

class c(private val repository: IlrdEventsRepository, completion: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        repository.persists++
        return Unit
    }
}
