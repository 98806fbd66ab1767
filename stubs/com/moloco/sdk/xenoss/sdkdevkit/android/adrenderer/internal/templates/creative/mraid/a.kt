// Stand-in for a Moloco SDK internal (obfuscated name a, kept): an MRAID creative, e its bridge
// that runs the scripts it is handed (kept in order), i its viewability state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w
import kotlinx.coroutines.flow.MutableStateFlow

class a {
    @JvmField val e = Bridge()
    @JvmField val i: MutableStateFlow<w?> = MutableStateFlow(null)

    class Bridge {
        val scripts = java.util.concurrent.CopyOnWriteArrayList<String>()

        fun b(script: String) {
            scripts.add(script)
        }
    }
}
