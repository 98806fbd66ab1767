// Stand-ins for Moloco SDK media cache internals (obfuscated names kept): m is the media cache
// repository (a its downloader, e a lock per URL, b() its storage directory as a load result, with
// an error code on failure), k a fetch result: j the file, h the failures, o.a an exception; f
// downloads a URL into a file (file: and loopback URLs alike), d likewise for a named stream whose
// listener (stream.b) is told of the file; m.f and m.g hold the URLs in flight.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import com.moloco.sdk.internal.a0
import com.moloco.sdk.internal.b0
import com.moloco.sdk.internal.z
import java.io.File
import kotlinx.coroutines.sync.Mutex

class m(@JvmField val dir: File?) {
    @JvmField val a = Any()
    @JvmField val e: MutableMap<String, Mutex> = java.util.concurrent.ConcurrentHashMap()
    @JvmField var b: android.content.Context? = null
    @JvmField val f: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()
    @JvmField val g: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()

    fun b(): b0 = if (dir != null && (dir.isDirectory || dir.mkdirs())) a0(dir) else z(StorageError(100))

    class StorageError(@JvmField val b: Int)
}

sealed class k

class j(@JvmField val file: File) : k()

class h private constructor(@JvmField val name: String) : k() {
    companion object {
        @JvmField val a = h("storage-full")
        @JvmField val b = h("storage-unavailable")
        @JvmField val c = h("storage-missing")
        @JvmField val d = h("storage-error")
        @JvmField val k = h("empty-url")
        @JvmField val p = h("rename-failed")
    }
}

class o(@JvmField val error: Throwable) : k() {
    companion object {
        @JvmStatic
        fun a(error: Throwable): k = o(error)
    }
}

class f(private val downloader: Any, private val url: String, private val target: File, completion: Any?) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = try {
        java.net.URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        j(target)
    } catch (error: java.io.IOException) {
        o(error)
    }
}

class d(
    private val context: android.content.Context?,
    private val url: String,
    private val target: File,
    private val listener: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b,
    private val name: String,
    completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val result = f(Any(), url, target, null).invoke(scope, continuation)
        listener.a(name, result as k)
        return Unit
    }
}
