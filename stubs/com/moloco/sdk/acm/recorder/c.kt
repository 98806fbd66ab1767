// Stand-in for a Moloco SDK metrics internal (obfuscated name c, kept): the metrics recorder; a
// records an event (kept in order, nothing is sent).
package com.moloco.sdk.acm.recorder

class c {
    val recorded = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun a(event: com.moloco.sdk.acm.d) {
        recorded.add(event)
    }
}
