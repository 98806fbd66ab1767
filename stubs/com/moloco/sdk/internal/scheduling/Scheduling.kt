// Stand-ins for Moloco SDK scheduling internals (obfuscated names kept): c.a is the SDK's main
// scope, b is a suspend block that runs a callback.
package com.moloco.sdk.internal.scheduling

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object c {
    @JvmField val a: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}

class b(private val callback: Function0<*>, unused: Any?, mode: Int) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        callback.invoke()
        return Unit
    }
}
