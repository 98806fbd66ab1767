// Stand-ins for Moloco SDK internals (obfuscated names kept): l is a VAST ad being loaded (X its
// bid, with markup a and market id d.b; Z its loader; whose d.a.i is the response's native part and `main` the load of its main ad; g0 the load
// result; h0 whether it is loaded; b records a failed load and tells the requester); k loads the
// ad's extension assets (the base assets it is handed).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.internal.b0
import com.moloco.sdk.internal.z
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow

class l(@JvmField val X: Bid) {
    /** The VAST loader (i loads the markup of a bid for its market id). */
    lateinit var Z: VastLoader

    @JvmField var g0: b0? = null
    @JvmField val h0: MutableStateFlow<Boolean> = MutableStateFlow(false)

    class Bid(@JvmField val d: Response, @JvmField val main: () -> b0) {
        /** The ad markup. */
        @JvmField var a: String = ""
    }

    class Response(@JvmField val a: Seat?) {
        /** The market id, if the response has one. */
        @JvmField var b: String? = null
    }

    fun interface VastLoader {
        fun i(adm: String, marketId: String, flag: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any?
    }

    class Seat(@JvmField val i: com.moloco.sdk.internal.ortb.model.d0?)

    companion object {
        @JvmStatic
        fun b(ad: l, extensionAssets: Deferred<*>, requester: f, error: c) {
            extensionAssets.cancel(null)
            ad.g0 = z(error)
            requester.c(error)
        }
    }
}

class k(
    private val timeoutMillis: Long,
    private val baseAssets: l0?,
    private val ad: l,
    completion: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = baseAssets
}
