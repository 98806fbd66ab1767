// Stand-in for a Moloco SDK internal (obfuscated name f, kept): a linear VAST ad; i0 its text,
// z0 the playback position, w0 its event trackers (f and e the URL lists of two events, k the
// tracker that fires a list, each firing kept in order).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

class f(@JvmField val i0: String?, @JvmField val w0: Events) {
    @JvmField var z0: Int? = null
    @Volatile var hidden = false

    /** Hides its view. */
    fun g() {
        hidden = true
    }

    class Events(@JvmField val f: List<String>?, @JvmField val e: List<String>?) {
        @JvmField val k = Tracker()
    }

    class Tracker {
        val fired = java.util.concurrent.CopyOnWriteArrayList<List<*>>()

        fun a(urls: List<*>, error: Any?, position: Int?, text: String?) {
            fired.add(urls)
        }
    }
}
