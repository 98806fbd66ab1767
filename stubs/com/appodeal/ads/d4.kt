// Stand-ins for Appodeal SDK internals (obfuscated names kept): d4 tracks the app's lifecycle (a
// its scope, c the background job, d the last time it came to the foreground, g whether a resume
// is due); i is an internal event by its code; w0.i the ad renderers that are resumed; x3 the
// resume (kind 1) or background (kind 0) work that the tracker launches, counted on it.
package com.appodeal.ads

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class d4(@JvmField val a: CoroutineScope) {
    @JvmField var c: Job? = null
    @JvmField var d: Long = 0L
    @JvmField val g = AtomicBoolean(false)
    @JvmField val runs = IntArray(2)
}

data class i(val code: Int)

object w0 {
    /** Whether start-up succeeded (a), and the framework's name (f_2), version (g) and engine version (h_2). */
    @JvmField var a = true
    @JvmField var f_2: String? = null
    @JvmField var g: String? = null
    @JvmField var h_2: String? = null

    @JvmField val i: Lazy<List<x>> = lazy { java.util.concurrent.CopyOnWriteArrayList<x>() }

    /** The app's revenue callbacks, if it set any. */
    @JvmField var e: com.appodeal.ads.revenue.AdRevenueCallbacks? = null

    /** The request callbacks holder that impressions are reported to. */
    @JvmField val d_3: Lazy<e4> = lazy { e4(null) }
}

class x3(private val tracker: d4, completion: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        synchronized(tracker.runs) { tracker.runs[kind]++ }
        return Unit
    }
}
