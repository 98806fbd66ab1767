// Stand-ins for Moloco SDK metrics internals (obfuscated names kept): h is a timer event; b holds
// the timers (i) and counters (j) waiting to be sent and the recorder (b) that sends them, once set.
package com.moloco.sdk.acm

class h(@JvmField val name: String)

object b {
    @JvmField val i: MutableList<h> = java.util.concurrent.CopyOnWriteArrayList()
    @JvmField val j: MutableList<d> = java.util.concurrent.CopyOnWriteArrayList()
    @JvmField var b: com.moloco.sdk.acm.recorder.c? = null
}
