// Stand-in for a Moloco SDK internal (obfuscated name l, kept): an MRAID ad whose bridge h0 runs
// the scripts it is handed (kept in order).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

class l {
    @JvmField val h0 = Bridge()

    class Bridge {
        val scripts = java.util.concurrent.CopyOnWriteArrayList<String>()

        fun f(script: String) {
            scripts.add(script)
        }
    }
}
