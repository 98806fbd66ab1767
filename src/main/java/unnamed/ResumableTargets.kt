package unnamed

import coil.compose.AsyncImagePainter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

/** Work that a caller waits for: [awaitWork] suspends [continuation] until the work is done and gives its value. */
interface PendingWork {
    fun awaitWork(mode: Int, continuation: Continuation<Any?>): Any?
}

/** The stored preferences: [dataStore] publishes each snapshot. */
class PreferencesRepository(@JvmField val dataStore: PreferencesStore)

/** A store of preferences; [data] holds the latest snapshot (null until one is stored). */
class PreferencesStore {
    @JvmField val data = MutableStateFlow<PreferencesSnapshot?>(null)
}

/** A value that is computed elsewhere; [source] gives it once it is done. */
class ValueSourceHolder(@JvmField val source: Deferred<Any?>)

/**
 * Reads [source] into [buffer]; once the input ends, [output] completes and [status] is a
 * [ClosedStatus].
 */
class SourceReader(
    @JvmField val source: okio.Source,
    @JvmField val buffer: okio.Buffer,
    @JvmField val output: CompletableJob,
) {
    @JvmField var status: Any? = null
}

/** A closed reader's status: [cause] is the failure that closed it, or null at the end of input. */
class ClosedStatus(@JvmField val cause: Throwable?)

/** A server's answer: the [call] that it belongs to. */
class HttpReply(private val call: ClientCall) {
    fun call(): ClientCall = call
}

/** The session of a VAST ad shown in its own activity. */
class VastSession

/** A flow that gives what [read] reads when it is collected. */
object SnapshotFlows {
    fun fromState(read: () -> Any?): Flow<Any?> = flow { emit(read()) }
}

/** A painter's current request, for kind 7 (the only kind the code reads). */
class StateReader(private val painter: AsyncImagePainter, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = painter.request
}

/** Kind 1: turns a painter's request into the state that its execution gives. */
class PainterStateLambda(
    private val painter: AsyncImagePainter,
    completion: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(request: Any?, continuation: Any?): Any? = painter.execute(request)
}

/** The body of a latest-value transform: each value is mapped by [mapper] and the result emitted. */
class TransformBlock(private val mapper: (Any?, Any?) -> Any?, completion: Any?) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit((mapper as suspend (Any?) -> Any?)(value))
    }
}

/**
 * The values of [flow] through [transform], where a new value cancels the transform of the one
 * before; buffered by [capacity] with [overflow] on [context].
 */
class LatestTransformFlow(
    transform: suspend (FlowCollector<Any?>, Any?) -> Unit,
    flow: Flow<Any?>,
    context: CoroutineContext,
    capacity: Int,
    overflow: kotlinx.coroutines.channels.BufferOverflow,
) : Flow<Any?> by flow.transformLatest<Any?, Any?>({ transform(this, it) }).buffer(capacity, overflow).flowOn(context)

/** Hands each state it collects to its painter. */
class PainterStateCollector(private val painter: AsyncImagePainter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        painter.i(value as AsyncImagePainter.State)
    }
}

/** Collects a flow and keeps none of its values. */
class DiscardingCollector private constructor() : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}

    companion object {
        @JvmField val INSTANCE = DiscardingCollector()
    }
}

/** Joins a value between a prefix and a suffix. */
object StringJoins {
    fun surround(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}

/**
 * Sends one metric with the recorder: kind 20 a counter ([first] the recorder, [second] the
 * counter), kind 21 a timer ([first] the timer, [second] the recorder).
 */
class MetricSendLambda(
    private val first: Any?,
    private val second: Any?,
    completion: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind == 20) {
            (first as com.moloco.sdk.acm.recorder.c).a(second as com.moloco.sdk.acm.d)
        } else {
            (second as com.moloco.sdk.acm.recorder.c).b(first as com.moloco.sdk.acm.h)
        }
        return Unit
    }
}

/** The condition that a flow's value has to meet (kinds 20, 22 and 23): the value is true. */
class ConditionLambda(arity: Int, completion: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, continuation: Any?): Any? = value == true
}

/**
 * Work on a VAST renderer's part that must run on the main thread: it hides the companion
 * (kind 20), the decoration (kind 21) or the linear ad's view (kind 22).
 */
class MainThreadLambda(private val part: Any, completion: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (kind) {
            20 -> (part as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h).g()
            21 -> (part as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b).g()
            else -> (part as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f).g()
        }
        return Unit
    }
}
