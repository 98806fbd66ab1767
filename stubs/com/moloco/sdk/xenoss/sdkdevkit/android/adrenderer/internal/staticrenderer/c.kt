// Stand-in for a Moloco SDK internal (obfuscated name c, kept): the static renderer, whose state
// h0 tells whether its content loaded (f0) and whether loading failed (j0).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import kotlinx.coroutines.flow.MutableStateFlow

class c {
    @JvmField val h0 = State()

    class State {
        @JvmField val f0 = MutableStateFlow(false)
        @JvmField val j0 = MutableStateFlow(false)
    }
}
