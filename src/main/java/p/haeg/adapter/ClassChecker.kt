package p.haeg.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper

import java.io.ByteArrayInputStream
import java.util.Base64
import java.util.zip.GZIPInputStream

/**
 * Checks whether an SDK's class is present, unpacks ad payloads that networks send Base64-encoded,
 * and runs the SDK's callbacks on the main thread.
 */
object ClassChecker {

    fun classExists(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: LinkageError) {
        false
    }

    fun isClassPresent(className: String): Boolean = classExists(className)

    fun adapterClassExists(className: String): Boolean = classExists(className)

    /** Runs the callback with the referent while it is still held; a failure is logged when asked. */
    fun checkAndRun(weakRef: java.lang.ref.WeakReference<*>?, callback: ResultCallback<Any?>, showErrorLog: Boolean) {
        val referent = weakRef?.get() ?: return
        try {
            callback.accept(referent)
        } catch (e: Exception) {
            if (showErrorLog) ErrorLogger.log(e)
        }
    }

    /** True when the context can load every one of the classes. */
    fun isPresent(context: Context?, classNames: List<String>): Boolean =
        context != null && classNames.all { className ->
            try {
                Class.forName(className, false, context.classLoader)
                true
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: LinkageError) {
                false
            }
        }

    /** Whether this install falls in the sample of the given share (0 to 1), by a random draw. */
    fun isInSample(share: Float): Boolean = Math.random() < share

    /** Runs the block on the main thread: at once when already on it, else posted. */
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    /** The throwable's stack trace as text; null when it has none. */
    fun stackTraceOf(throwable: Throwable): String? =
        if (throwable.stackTrace.isEmpty()) null else android.util.Log.getStackTraceString(throwable)

    /** A Base64 payload as text; null when it isn't Base64. */
    fun decodeRaw(encoded: String?): String? = decodeBytes(encoded)?.toString(Charsets.UTF_8)

    /** A Base64 payload of gzip-compressed text, unpacked; null when it isn't one. */
    fun decode(encoded: String?): String? {
        val bytes = decodeBytes(encoded) ?: return null
        return try {
            GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }

    /** Markup that isn't plain JSON: Base64 of JSON, compressed or not. */
    fun resolve(encoded: String): String? {
        val bytes = decodeBytes(encoded) ?: return null
        val gzipped = bytes.size > 2 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()
        return if (gzipped) decode(encoded) else bytes.toString(Charsets.UTF_8)
    }

    /** Runs [task] later on the main thread; a failure is logged. */
    @JvmStatic
    fun postOnMainThread(task: Runnable) {
        Handler(Looper.getMainLooper()).post { runLogged(task) }
    }

    /** Runs [task] now when called on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runLogged(task) else postOnMainThread(task)
    }

    private fun runLogged(task: Runnable) {
        try {
            task.run()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    fun isClassAvailable(className: String): Boolean = classExists(className)

    fun isClassLoaded(className: String): Boolean = classExists(className)

    fun isPresent(className: String): Boolean = classExists(className)

    fun isAvailable(className: String): Boolean = classExists(className)

    private fun decodeBytes(encoded: String?): ByteArray? {
        if (encoded.isNullOrBlank()) return null
        return try {
            Base64.getDecoder().decode(encoded.trim())
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/** The payload decoding under the name some extractors use. */
typealias DataDecoder = ClassChecker

/** The same checks and decoding under the name other files use. */
typealias AppHelper = ClassChecker
