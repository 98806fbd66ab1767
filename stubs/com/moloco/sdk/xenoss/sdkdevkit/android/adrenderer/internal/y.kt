// Stand-ins for Moloco SDK ad-renderer internals (obfuscated names kept): y and z hold a
// boolean state of the renderer (X, A0); y.b starts a VAST source's load (counted in loads), z.d
// gives the loader's timeout listener (l), which schedules a runnable after a delay.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class y {
    @JvmField val X: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField var loads = 0

    companion object {
        @JvmStatic
        fun b(source: y) {
            source.loads++
        }
    }
}

class z {
    @JvmField val A0: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField var l: Listener? = null

    fun interface Listener {
        fun a(delayMillis: Long, action: Runnable)
    }

    companion object {
        @JvmStatic
        fun d(loader: z): Listener? = loader.l
    }
}
