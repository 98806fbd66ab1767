// Stand-ins for the Appodeal SDK core's session manager (obfuscated name j, kept): its session (a_4,
// a SessionTracker: f set once observed, a_4 its state flows f and g started by a(), c_3 its scope,
// d the activity source, j the session states), and the session steps h and f that keep what they see.
package com.appodeal.ads.utils.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class j(@JvmField val a_4: SessionTracker)

class SessionTracker(@JvmField val a_4: SessionStates, @JvmField val c_3: CoroutineScope, @JvmField val d: ActivitySource) {
    @JvmField val f = java.util.concurrent.atomic.AtomicBoolean()
    @JvmField val j = MutableStateFlow<Any?>(null)
}

class SessionStates {
    @JvmField val f = MutableStateFlow<Any?>(null)
    @JvmField val g = MutableStateFlow<Any?>(null)

    /** Starts a session. */
    fun a() {
        f.value = b(System.currentTimeMillis().toString(), System.currentTimeMillis())
    }
}

fun interface ActivitySource {
    fun getActivityFlow(): Flow<Any?>
}

class h(@JvmField val session: SessionTracker, completion: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(state: Any?, continuation: Any?): Any? {
        session.j.value = state
        return Unit
    }
}

class f(@JvmField val session: SessionTracker, completion: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var lastEvent: Any? = null

    override fun invoke(event: Any?, continuation: Any?): Any? {
        lastEvent = event
        return Unit
    }
}
