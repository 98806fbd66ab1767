package unnamed

import android.graphics.Typeface
import android.view.Choreographer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow

/** What a disposable effect leaves behind: disposing releases the [target] its [kind] names. */
class EffectDisposer(@JvmField val target: Any, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> (target as ResourceHolder).release()
            else -> (target as DelegatingStore).delegate.dispose()
        }
    }
}

/** A resource that is closed when the effect holding it is disposed. */
class ResourceHolder(@JvmField var resource: AutoCloseable?) {
    fun release() {
        resource?.close()
        resource = null
    }
}

/** The scope a render callback runs in. */
class RenderScope

/** Hands each render scope to its [sink]. */
class EventSinkHolder(@JvmField val sink: java.util.function.Consumer<RenderScope>)

/** A suspended waiter; cancelling it clears [continuation]. */
class DeferredHolder(@JvmField var continuation: CancellableContinuationImpl?)

/** Records the values read under a scope while it is observed: [record] guarded by [lock]. */
class ScopeReadRecorder(@JvmField val lock: ObserverLock, @JvmField var record: ScopeValueRecord?)

/** The lock of a [ScopeReadRecorder]. */
class ObserverLock

/** The scope being observed ([value]) and what it read ([scopeMap]). */
class ScopeValueRecord(@JvmField val scopeMap: IdentityScopeMap, @JvmField var value: Any?)

/** The measured bounds and timing that a density copies. */
class DensityState(@JvmField val sizeHolder: SizeHolder) {
    @JvmField var minWidth = 0f
    @JvmField var minHeight = 0f
    @JvmField var maxWidth = 0f
    @JvmField var maxHeight = 0f
    @JvmField var ratio = 0f
    @JvmField var startTime = 0L
    @JvmField var changed = false
    @JvmField var timestampA = 0L
    @JvmField var timestampB = 0L
}

/** Builds semantics from a node's [config]. */
class NodeProvider(@JvmField val config: SemanticsConfiguration)

object SemanticsHelper {
    /** Copies the properties of [source] into [target]. */
    @JvmStatic
    fun applyConfig(target: SemanticsConfiguration, source: SemanticsConfiguration) {
        target.props.putAll(source.props)
    }
}

/** Stages each value for the streams that collect [flow]. */
class StreamsStager(@JvmField val flow: MutableSharedFlow<Any>) {
    fun emit(value: Any) {
        flow.tryEmit(value)
    }
}

/** Finishes a recomposer's shut-down once its runner job completes ([kind] 18). */
class RecomposerAction(
    @JvmField val kind: Int,
    @JvmField val tracker: ChangeTracker,
    @JvmField val cause: Throwable?,
) : (Throwable?) -> Unit {
    override fun invoke(runnerJobCause: Throwable?) {
        synchronized(tracker.lock) {
            val closeCause = cause ?: runnerJobCause
            if (closeCause != null && runnerJobCause != null && runnerJobCause !== closeCause) {
                closeCause.addSuppressed(runnerJobCause)
            }
            tracker.closeCause = closeCause
            tracker.stateFlow.value = RecomposerState.ShutDown
        }
    }
}

/** A future that is completed from a job's completion. */
class FutureCompletion(@JvmField val future: ResultFuture<Any?>)

/** Takes the values that are offered to it. */
fun interface RefreshCycle {
    fun offer(element: Any)
}

/** A scope that state reads can invalidate. */
class InvalidationScope

/** Registers [onInvalid] for [scope] under its [id]. */
class ScopeToken(@JvmField val id: Int, @JvmField val scope: InvalidationScope, @JvmField val onInvalid: (Any?) -> Any?)

/** A font weight, 1 to 1000 (400 normal, 700 bold). */
class FontWeight(@JvmField val weight: Int)

/** What font is asked for: family (null for the default), weight, style (1 italic) and synthesis. */
class TextStyleRequest(
    @JvmField val fontFamily: Any?,
    @JvmField val weight: FontWeight,
    @JvmField val fontStyle: Int,
    @JvmField val fontSynthesis: Int,
    @JvmField val techName: Any?,
)

/** Resolves a text style request to a platform typeface. */
class FontResolver {
    class Result(@JvmField val typeface: Typeface)

    fun resolve(request: TextStyleRequest): Result {
        val family = request.fontFamily as? Typeface ?: Typeface.DEFAULT
        val bold = request.weight.weight >= 600
        val italic = request.fontStyle == 1
        val style = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Result(Typeface.create(family, style))
    }
}

/** Whether a focus node may take focus. */
class FocusProperties {
    @JvmField var canFocus = true
}

/** A focus state: 0 active, 1 inactive... */
class FocusStateHolder(@JvmField val state: Int)

/** Where a focus node's state is read. */
class FocusStateSourceImpl(initial: FocusStateHolder) {
    @JvmField val stateRef: MutableState<FocusStateHolder> = mutableStateOf(initial)
}

/** A node of the focus tree. */
class FocusTarget(@JvmField val parent: FocusTarget?) {
    @JvmField var focused = false
    /** On a root: the node of its tree that [FocusRequests.requestFocus] focused last. */
    @JvmField var focusedNode: FocusTarget? = null
}

object FocusRequests {
    /** Moves focus to [target]: it and no other node of its tree is focused. */
    @JvmStatic
    fun requestFocus(target: FocusTarget): Boolean {
        var root = target
        while (root.parent != null) root = root.parent!!
        root.focused = false
        root.focusedNode?.focused = false
        target.focused = true
        root.focusedNode = target
        return true
    }
}

/** The three states of an enter/exit transition. */
enum class EnterExitState { PreEnter, Visible, PostExit }

/** A transition going from [initialState] to [targetState]. */
class TransitionScope(@JvmField val initialState: EnterExitState, @JvmField val targetState: EnterExitState) {
    fun isTransitioning(from: EnterExitState, to: EnterExitState): Boolean =
        from == initialState && to == targetState
}

/** The data of one side of a transition. */
class TransitionData(@JvmField val content: Any?)

/** The enter ([preEnterState]) and exit ([postExitState]) data of a transition. */
class TransitionHolder {
    @JvmField val preEnterState: MutableState<TransitionData?> = mutableStateOf(null)
    @JvmField val postExitState: MutableState<TransitionData?> = mutableStateOf(null)
}

object TransitionDefaults {
    /** No transition content. */
    @JvmField val NONE = Any()
}

/** How many regular files were counted. */
class Counter {
    @JvmField var count = 0
}

/** Whether an I/O error happened. */
class ErrorState {
    @JvmField var failed = false
}

/** Whether reading a stream failed. */
class StreamState {
    @JvmField var ioFailed = false
}

/** The main thread's choreographer. */
object ChoreographerHolder {
    @JvmField val choreographer: Choreographer = Choreographer.getInstance()
}

/** Hands the frame time to [onFrame]. */
class FrameCallbackImpl(@JvmField val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}

/** Something closed when the load that made it is over. */
fun interface ClosableResource {
    fun close()
}

/** A failed load. */
class LoadFailure(@JvmField val error: Throwable)

/** A load whose [outcome] is completed and whose [listener], once made, is closed when it ends. */
class LoadRequestState(@JvmField val listener: Lazy<ClosableResource>, @JvmField val outcome: CompletableDeferred<Any?>)

/** A request for a new layout pass. */
class LayoutRequest

/** A scope whose reads are observed while [snapshotStateScope] holds it; [block] reads them. */
class ObservedScope(@JvmField val snapshotStateScope: Set<Any>, @JvmField val block: () -> Unit)

/** Observes reads on the [owner] view's snapshot observer, calling [observerCallback] on a change. */
class ObserverHost(@JvmField val owner: AndroidComposeView, @JvmField val observerCallback: (Any) -> Unit)

/** Runs the scope's reads for its host's observer. */
class SnapshotObserveAction(@JvmField val scope: ObservedScope, @JvmField val host: ObserverHost) : () -> Unit {
    override fun invoke() = scope.block()
}
