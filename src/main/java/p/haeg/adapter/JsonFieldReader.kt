package p.haeg.adapter

import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/** Guarded reads and runs: a failure is logged by [ErrorLogger] and gives null. */
object JsonFieldReader {

    /** Logs what a coroutine of an SDK scope throws, so it doesn't end the app. */
    fun coroutineContext(): CoroutineContext = CoroutineExceptionHandler { _, throwable -> ErrorLogger.log(throwable) }

    fun execute(block: () -> Unit) {
        read(block)
    }

    fun <T> runSafely(block: () -> T): T? = read(block)

    fun <T> safeRun(block: () -> T): T? = read(block)

    /** The value of [key] in [json] when it is a T. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getField(json: JSONObject?, key: String): T? = json?.opt(key) as? T

    fun <T> read(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }

    /** The value of [key] in [json]; null when either is missing. */
    fun read(json: JSONObject?, key: String): Any? = json?.opt(key)

    /** The value of [key] in [json] or in any object nested in it (first found, depth first). */
    @Suppress("UNCHECKED_CAST")
    fun <T> find(json: JSONObject, key: String): T? = findObjectWithKey(json, key)?.opt(key) as? T

    /** The object, [json] or one nested in it, that holds [key]. */
    fun findObjectWithKey(json: JSONObject?, key: String): JSONObject? {
        json ?: return null
        if (json.has(key)) return json
        for (name in json.keys()) {
            findIn(json.opt(name), key)?.let { return it }
        }
        return null
    }

    private fun findIn(value: Any?, key: String): JSONObject? = when (value) {
        is JSONObject -> findObjectWithKey(value, key)
        is JSONArray -> (0 until value.length()).firstNotNullOfOrNull { findIn(value.opt(it), key) }
        else -> null
    }
}

fun <T> runSafely(block: () -> T): T? = JsonFieldReader.runSafely(block)

/** The value of [key] when it is a T; null otherwise. */
inline fun <reified T> JSONObject.optValue(key: String): T? = opt(key) as? T
