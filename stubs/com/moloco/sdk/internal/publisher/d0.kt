// Stand-in for a Moloco SDK internal class (obfuscated name d0, kept): b makes a render state for
// an int and a scope; a_4 holds the application context; r names an ad type for analytics; F tells
// whether a keyed field may be written (as the caller allows it); n loads a native asset with the
// loader that its lazy value holds (a function of the asset), within a time limit it can't keep; M
// drops repeated values of a flow; i is the directory of downloaded videos, L a file name for a URL
// and B copies what a URL holds into a stream; p gives a consent request's failure as its result
// (the stand-in has no fallback answer to read).
package com.moloco.sdk.internal.publisher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class d0 {
    companion object {
        @JvmField var a_4: android.content.Context? = null

        @JvmStatic
        fun r(adType: Any?): String = adType.toString().lowercase(java.util.Locale.US)

        @JvmStatic
        fun b(i: Int, scope: CoroutineScope?, unused: Any?): unnamed.RenderState = object : unnamed.RenderState {
            override fun toString(): String = "RenderState($i)"
        }

        @JvmStatic
        fun F(key: String?, allowed: Boolean): Boolean = allowed && key != null

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun n(asset: com.moloco.sdk.internal.publisher.nativead.model.e, loader: Lazy<*>, timeoutMillis: Long): Any? =
            (loader.value as (Any?) -> Any?).invoke(asset)

        @JvmStatic
        fun M(flow: Flow<*>): Flow<*> = flow.distinctUntilChanged()

        @JvmStatic
        fun i(context: android.content.Context): java.io.File =
            java.io.File(context.cacheDir, "videos").also { it.mkdirs() }

        @JvmStatic
        fun L(url: String): String = Integer.toHexString(url.hashCode())

        @JvmStatic
        fun B(out: java.io.OutputStream, url: String) {
            java.net.URL(url).openStream().use { input -> out.use { input.copyTo(it) } }
        }

        /** Sends an Appodeal request (the stand-in has no server: its result is a failure). */
        @JvmStatic
        fun j(request: com.appodeal.ads.o3, processor: com.appodeal.ads.networking.processors.a, continuation: kotlin.coroutines.Continuation<*>): Any? =
            Result.failure<Any?>(IllegalStateException("No server for ${request.path}"))

        @JvmStatic
        fun p(status: String, fallback: Any?, error: Throwable): Result<Any?> = Result.failure(error)
    }
}
