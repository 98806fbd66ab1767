// Stand-ins for the SDK internals that SuspendTask names in package unnamed (BidMachine's download
// keys, an image load, Compose's pointer input, Appodeal's core initializer, Moloco's VAST render
// options and HTTP pieces): called members only, answering from what they are given.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A download, known by its URL. */
data class DownloadKey(@JvmField val url: String)

/** How a file is downloaded. */
class DownloadOptions

/** What an image is loaded from. */
class ImageRequestSpec(@JvmField val data: Any?)

/** How an image is shown. */
class ImageOptions

/** Told when an image is at hand (null when it could not be loaded). */
fun interface ImageListener {
    fun onLoaded(image: Drawable?)
}

/** Loads [data] (a drawable or a bitmap; nothing is fetched) into its target and tells [listener]. */
class ImageLoadTask(
    @JvmField val target: ImageTarget,
    @JvmField val data: Any?,
    @JvmField val kind: Int,
    @JvmField val owner: ImageTarget,
    @JvmField val options: ImageOptions,
    @JvmField val listener: ImageListener,
    @JvmField val hasPlaceholder: Boolean,
) {
    fun execute(target: ImageTarget, continuation: Continuation<Any?>): Any? {
        val image = when (data) {
            is Drawable -> data
            is Bitmap -> BitmapDrawable(null, data)
            else -> null
        }
        if (image != null) target.onSuccess(image) else target.onError(null)
        listener.onLoaded(image)
        return Unit
    }
}

/** The pointer positions of a gesture, for its velocity. */
class GestureVelocity {
    @JvmField val positions = ArrayList<Any?>()

    fun reset() = positions.clear()
}

/** A gesture in progress: whether it started ([active]) and moved. */
class GestureState {
    @JvmField val tracker = GestureVelocity()
    @JvmField var active = false
    @JvmField var moved = false
}

/** Told of each pointer event of a gesture. */
fun interface GestureCallback {
    fun onEvent(event: Any?)
}

/** Told when a gesture ends. */
fun interface GestureEndCallback {
    fun onEnd()
}

/** The pointer events of a view: [runEventScope] runs a step over them. */
class PointerInputHandle(@JvmField val events: ReceiveChannel<Any?>) {
    fun runEventScope(step: Any, continuation: Continuation<Any?>): Any? =
        (step as suspend (ReceiveChannel<Any?>) -> Any?).startCoroutineUninterceptedOrReturn(events, continuation)
}

/** Reads a gesture's events until they end: the first starts it, later ones move it. */
class GestureStep(
    @JvmField val onEvent: GestureCallback,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val state: GestureState,
    @JvmField val onEnd: GestureEndCallback,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (ReceiveChannel<Any?>) -> Any? {
    override suspend fun invoke(events: ReceiveChannel<Any?>): Any? {
        for (event in events) {
            if (state.active) state.moved = true else state.active = true
            state.tracker.positions.add(event)
            onEvent.onEvent(event)
        }
        onEnd.onEnd()
        return Unit
    }
}

/**
 * Appodeal's core initializer: the parts its start uses, set by whoever makes it. [startWithAppKey]
 * records the key it starts with; [applyNetworkResults] keeps each network's result.
 */
class SdkInitializer {
    @JvmField var sessionManager: Any? = null
    @JvmField var configLoader: Any? = null
    @JvmField var initializationState: Any? = null
    @JvmField var analytics: Any? = null
    @JvmField var networkLoader: Any? = null
    @JvmField var completion: Any? = null
    @JvmField var memoryTracker: Any? = null
    @JvmField var lifecycleHolder: Any? = null
    @JvmField var storage: Any? = null
    @JvmField var indexProvider: Any? = null
    @JvmField var appKey: String? = null
    @JvmField val networkResults = LinkedHashMap<Any?, Any?>()

    fun startWithAppKey(appKey: String, continuation: Continuation<Any?>): Any? {
        this.appKey = appKey
        return Unit
    }

    companion object {
        @JvmStatic
        fun applyNetworkResults(initializer: SdkInitializer, results: Map<*, *>) {
            initializer.networkResults.putAll(results)
        }
    }
}

/** The Appodeal core's small lambdas: 0 the analytics' general parameters, 1 the regulator's privacy data, 24 cancels a helper job. */
class CoreLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> mapOf("app_key" to (target as SdkInitializer).appKey)
        24 -> {
            ((target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element as Job?)?.cancel()
            Unit
        }
        else -> target
    }
}

/** A session step (kind 16 keeps the last activity), or a producer's helper (kind 22 sends the target's value once). */
class SuspendStep(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(a: Any?, b: Any?, c: Any?, completion: Continuation<*>?, kind: Int) : this(a, b, c, null, completion, kind)

    override fun invoke(value: Any?, continuation: Any?): Any? {
        if (kind == 16) {
            (a as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = value
            (c as kotlin.jvm.internal.Ref.BooleanRef).element = false
            return Unit
        }
        val target = a as androidx.compose.runtime.IntState
        return (d as ProducerScope<Any?>).trySend(ChannelEvent(target.value))
    }
}

/** A lifecycle tracker's session step: it keeps the last session state. */
class LifecycleStep(@JvmField val lifecycle: Any?, completion: Continuation<*>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var lastState: Any? = null

    override fun invoke(state: Any?, continuation: Any?): Any? {
        lastState = state
        return Unit
    }
}

/** A value sent on a channel. */
class ChannelEvent(@JvmField val value: Any?)

/** How a VAST ad is rendered. */
class RenderOptions

/** An Appodeal request with its answer processor: without a server there is no answer. */
class RequestStep(
    @JvmField val endpoint: Any?,
    @JvmField val request: Any?,
    @JvmField val processor: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        Result<Any?>(Results.createFailure(com.appodeal.ads.network.HttpError.InternalError("No server for " + (request as com.appodeal.ads.q2).m_2)))
}

object RequestConfig {
    /** The options carry nothing to set on the builder. */
    @JvmStatic
    fun applyOptions(builder: RequestBuilder, options: RequestOptions) {
    }
}

/** The body of a request that has none. */
object EmptyBody {
    @JvmField val instance = ByteArray(0)
}

/** A body that is written as it is. */
interface OutgoingBody

/** An HTTP status code. */
class HttpStatus(@JvmField val code: Int) {
    fun compareWith(other: HttpStatus): Int = code.compareTo(other.code)

    override fun toString(): String = code.toString()
}

/** The bounds of a successful status: 200 up to 300. */
object ResponseCode {
    @JvmField val lowerBound = HttpStatus(200)
    @JvmField val upperBound = HttpStatus(300)
}

/** A server's answer: its status. */
class HttpResult(private val status: HttpStatus) {
    fun status(): HttpStatus = status
}

/** A request sent through [client]'s send pipeline; its answer is what the pipeline gives. */
class ClientRequest(@JvmField val builder: RequestBuilder, @JvmField val client: Client) {
    fun execute(continuation: Continuation<Any?>): Any? =
        (suspend { client.sendPipeline.execute(builder, builder.body) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** The mean colour of one region of a bitmap (kind 17). */
class RegionTask(
    @JvmField val background: io.bidmachine.rendering.internal.meanbackground.k,
    @JvmField val bitmap: Bitmap,
    @JvmField val rect: Rect,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        io.bidmachine.rendering.internal.meanbackground.k.c(background).a(bitmap, rect)
}

/** A recomposer's snapshot apply observer (kind 5): the changed objects wait as its invalidations. */
class RecomposerObserver(@JvmField val recomposer: ChangeTracker, @JvmField val kind: Int) :
    (Set<Any>, androidx.compose.runtime.snapshots.Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: androidx.compose.runtime.snapshots.Snapshot) {
        synchronized(recomposer.lock) {
            if (recomposer.stateFlow.value >= RecomposerState.Idle) {
                recomposer.snapshotInvalidations.addAll(changed)
                recomposer.deriveStateLocked()
            }
        }
    }
}
