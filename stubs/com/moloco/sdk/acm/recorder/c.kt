// Stand-in for a Moloco SDK metrics internal (obfuscated name c, kept): the metrics recorder; a
// records a counter (a) or timer (b) event (kept in order, nothing is sent).
package com.moloco.sdk.acm.recorder

class c {
    val recorded = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun a(event: com.moloco.sdk.acm.d) {
        recorded.add(event)
    }

    fun b(timer: com.moloco.sdk.acm.h) {
        recorded.add(timer)
    }
}
