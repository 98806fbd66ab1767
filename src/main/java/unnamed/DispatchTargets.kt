package unnamed

import java.util.regex.Matcher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** A JSON tree encoder: each element it is handed goes under the tag on top of its [tagStack]. */
interface TreeWriter {
    val tagStack: List<String>

    fun putElement(key: String, element: JsonElement)
}

/** The client engine's logger. */
object EngineLogging {
    @JvmField val logger = Logger()

    class Logger {
        fun trace(message: String) {
            android.util.Log.v("Engine", message)
        }
    }
}

/** A resource that is given back with [release]. */
interface ReleasableHandle {
    fun release()
}

/** A request as it is sent: the job that its execution runs under. */
class RequestData(@JvmField val executionJob: kotlinx.coroutines.Job)

/** The result of a regular-expression match, read through its [matcher]. */
class MatcherResult(@JvmField val matcher: Matcher)

/** The groups of a match [result]. */
class MatchGroups(@JvmField val result: Any)

/** Where a [PendingCompletion] comes from. */
interface CompletionSource

/** A completion that is waited for until [resolve] gives it its value. */
class PendingCompletion {
    @JvmField val deferred = CompletableDeferred<Any?>()

    fun resolve(value: Any?) {
        deferred.complete(value)
    }
}

/** A serializer whose descriptor carries annotations. */
interface AnnotatedSerializer

/** The serializer of a triple: one serializer for each of its three parts. */
class TriplePartsSerializer(
    @JvmField val firstSerializer: KSerializer<*>,
    @JvmField val secondSerializer: KSerializer<*>,
    @JvmField val thirdSerializer: KSerializer<*>,
)

/** A type that renders its own name, with primitives as their wrappers or not. */
interface ReflectedType {
    fun render(convertPrimitiveToWrapper: Boolean): String
}
