// Stand-ins for renamed lambdas of the Moloco SDK: r10 runs a suspend block under a mutex, ve1
// (kind 15) tells an init listener its status.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class r10(private val mutex: Mutex, private val block: Function1<Continuation<Any?>, Any?>, unused: Continuation<*>?) :
    Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val locked: suspend () -> Any? = { mutex.withLock { (block as suspend () -> Any?).invoke() } }
        return (locked as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}

class ve1(private val kind: Int, private val target: Any?, private val value: Any?) : Function0<Unit> {
    override fun invoke() {
        if (kind == 15) {
            (target as com.moloco.sdk.publisher.MolocoInitializationListener)
                .onMolocoInitialized(value as com.moloco.sdk.publisher.MolocoInitStatus)
        }
    }
}
