// Stand-ins for Moloco SDK ILRD internals: the events repository (a lifecycle observer; i0 the
// events it keeps) and i, which records an event by name.
package com.moloco.sdk.internal.ilrd

import androidx.lifecycle.DefaultLifecycleObserver

class IlrdEventsRepository : DefaultLifecycleObserver {
    @JvmField val i0 = java.util.concurrent.CopyOnWriteArrayList<String>()
}

fun i(events: MutableList<String>, event: String): Any {
    events.add(event)
    return Unit
}
