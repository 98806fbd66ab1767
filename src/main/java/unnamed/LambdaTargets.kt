@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import coil.size.Size
import coil.size.SizeResolver
import coil.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The targets of SuspendLambdaDispatcher's kinds, under the names its code gives them. Each
// suspending member takes the caller's continuation and returns its result or COROUTINE_SUSPENDED.

/** An animation driven frame by frame: [onFrame] gets each frame's time and the duration scale; [read] its state. */
class gb5(@JvmField val read: () -> Any?, @JvmField val onFrame: (Long, Float) -> Unit)

/** Reads an animation's state (kind 0). */
class ze(@JvmField val owner: gb5, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner.read()
}

/** One frame of an animation at the given duration scale. */
class db5(@JvmField val owner: gb5, @JvmField val factor: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = owner.onFrame(frameTimeNanos, factor)
}

/** The scale of motion durations that a coroutine context carries (1 when it carries none). */
class MotionScale(@JvmField val factor: Float) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<MotionScale> {
        @JvmStatic
        fun of(context: CoroutineContext): Float = context[Key]?.factor ?: 1f
    }
}

/**
 * Where collected values go, by [kind]: 0 into a state, 1 sent to a producer's channel, others
 * to the next collector.
 */
class af(@JvmField val target: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as MutableState<Any?>).value = value
            1 -> (target as ProducerScope<Any?>).send(value)
            else -> (target as FlowCollector<Any?>).emit(value)
        }
    }
}

/** Hands each value to [collector]; [ref] tells whether one came. */
class lp1(@JvmField val kind: Int, @JvmField val ref: Ref.BooleanRef, @JvmField val collector: FlowCollector<*>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        ref.element = true
        (collector as FlowCollector<Any?>).emit(value)
    }
}

/** Runs [block] with the caller's continuation. */
private fun <R> runWith(block: suspend () -> R, continuation: Continuation<Any?>): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<R>)

/** Produces values into the producer scope it is handed. */
class w70(@JvmField val produce: suspend (ProducerScope<Any?>) -> Unit) {
    fun c(scope: ProducerScope<Any?>, continuation: Continuation<Any?>): Any? = runWith({ produce(scope) }, continuation)
}

/** Work run in a coroutine scope. */
class rt0(@JvmField val work: suspend (CoroutineScope) -> Unit) {
    companion object {
        @JvmStatic
        fun c(source: rt0, scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
            runWith({ source.work(scope) }, continuation)
    }
}

/** A flow ([a]) to collect. */
class ff3(@JvmField val a: Flow<Any?>)

/** Suspending work run on its own. */
class py(@JvmField val work: suspend () -> Unit) {
    fun a(continuation: Continuation<Any?>): Any? = runWith(work, continuation)
}

/** The argument ([b]) that a block is run with. */
class zr0(@JvmField val b: Any?)

/** A request to a client engine. */
class d82(@JvmField val url: String)

/** The error of a request to a client that is closed. */
class ub0(message: String, @JvmField val code: Int) : IllegalStateException(message)

/** A client engine: it runs requests in its scope with [execute]. */
class m62(
    override val coroutineContext: CoroutineContext,
    @JvmField val execute: suspend (d82) -> Any?,
) : CoroutineScope {
    fun a(request: d82, continuation: Continuation<Any?>): Any? = runWith({ execute(request) }, continuation)
}

/** An atomic value ([X]): a flag or a counter. */
class t46(@JvmField val X: Any)

/** Preferences being edited: [a] each key's value; [b] is set once they are frozen. */
class if3(@JvmField val a: MutableMap<Any?, Any?>, frozen: Boolean) {
    @JvmField val b = t46(AtomicBoolean(frozen))

    fun a(): Map<Any?, Any?> = a
}

/** The store of preferences: [data] its current value; [a] replaces it with what a transform makes of it. */
class PreferencesDataStore {
    @JvmField val data = MutableStateFlow<if3?>(null)

    fun a(transform: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? = runWith({
        val updated = (transform as suspend (Any?) -> Any?)(data.value ?: if3(LinkedHashMap(), false)) as if3
        data.value = updated
        updated
    }, continuation)
}

/** Stored preferences: [c] is set while an edit runs, [d] is the store. */
class dk2(@JvmField val d: PreferencesDataStore) {
    @JvmField val c = AtomicBoolean(false)
}

/** Edits preferences with [block] (kind 6). */
class b8(@JvmField val block: Function1<*, *>, completion: Continuation<*>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(preferences: Any?, continuation: Any?): Any? {
        (block as (Any?) -> Any?)(preferences)
        return Unit
    }
}

/** Opens a URI with its handler ([a]). */
class a03(@JvmField val a: Handler) {
    fun interface Handler {
        fun M(uri: android.net.Uri, continuation: Continuation<Any?>): Any?
    }
}

/** A request that [w85]'s handler answers. */
class az1(@JvmField val payload: Any?)

/** Answers requests with its handler ([a]). */
class w85(@JvmField val a: Handler) {
    fun interface Handler {
        fun h(request: az1, continuation: Continuation<Any?>): Any?
    }
}

/** How a value moves to its target: here in one step. */
class kf

/** An animated value. */
class we(@JvmField var value: Float) {
    companion object {
        /** Moves [target] to [value] as [config] says. */
        @JvmStatic
        fun c(target: we, value: Float, config: kf, continuation: Continuation<Any?>): Any? {
            target.value = value
            return Unit
        }
    }
}

/** Holds an animated value ([Z]). */
class xz(@JvmField val Z: Any?)

/**
 * A channel worker: in scope [X], it hands each element received from [Z] to the action [Y]
 * while [e0] counts the elements still to come.
 */
class ChannelWorker(
    @JvmField val X: CoroutineScope,
    @JvmField val Y: SuspendLambdaDispatcher,
    @JvmField val Z: ReceiveChannel<Any?>,
    pending: Int,
) {
    @JvmField val e0 = t46(AtomicInteger(pending))
}

/** A log message about a file (kind 2: its metadata is looked up). */
class sl1(@JvmField val file: java.io.File, @JvmField val kind: Int) : () -> String {
    override fun invoke(): String = "Get metadata for ${file.name}"
}

/** The target of a painter's request: its start publishes the loading state with the placeholder. */
fun ql(painter: AsyncImagePainter, kind: Int): Target = object : Target {
    override fun onStart(placeholder: android.graphics.drawable.Drawable?) {
        painter.i(AsyncImagePainter.State.Loading(placeholder?.let(painter::h)))
    }
}

/** The size a painter's request is loaded at: the image's original size. */
fun ul(painter: AsyncImagePainter): SizeResolver = SizeResolver(Size.ORIGINAL)

/** Content scales: b fit, c inside. */
object nm0 {
    @JvmField val b = Any()
    @JvmField val c = Any()
}
