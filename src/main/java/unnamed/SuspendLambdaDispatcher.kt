/*
 * Packs many unrelated two-argument suspending lambda bodies into one continuation class and picks
 * one by an integer case code. A caller invokes an instance with a receiver and a completion.
 * invoke casts the receiver for the current case, and restart calls create to build a fresh
 * instance that copies the captured values and, for many cases, puts the receiver into a captured
 * slot. That new instance then runs invokeSuspend from label 0. Each case is a small state
 * machine: it sets label before starting a suspending call, and a later resume re-enters
 * invokeSuspend with that label to continue after the call. The two captured slots also keep
 * locals that must survive a suspension, so they are rewritten while a body runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import android.net.Uri
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow

import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale

import io.bidmachine.nativead.tasks.DownloadVastVideoTask
import io.bidmachine.nativead.tasks.`DownloadVastVideoTask$execute$2$emptyListener$1`
import io.bidmachine.nativead.tasks.DownloadVideoTask
import io.bidmachine.util.cache.MediaFileCacheManager
import io.bidmachine.util.cache.MediaFileMetadata
import io.bidmachine.util.cache.MediaFileMetadataManager
import io.bidmachine.util.file.StorageSpaceMonitor
import io.bidmachine.util.visibilitytracking.VisibilityTrackerImpl

import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Message thrown when invokeSuspend finds a label that the current case never sets.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * Several two-argument suspend lambda bodies in one class; [caseCode] selects the body,
 * [capturedA] and [capturedB] hold its captured values and [label] its resume point.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaDispatcher(
    @JvmField var capturedA: Any?,
    @JvmField var capturedB: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseCode: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point within the current case. It is 0 before the first suspending call and 1 after
     * it, and case 20 also uses 2. Each case sets it just before the call so a resume continues
     * past that call, and any value a case does not expect throws.
     */
    @JvmField
    var label = 0

    /**
     * Fills only capturedB. capturedA starts null, and create fills it with the receiver for the
     * cases that bind one there.
     */
    constructor(capturedB: Any?, completion: Continuation<Any?>?, caseCode: Int) :
        this(null, capturedB, completion, caseCode)

    /**
     * Case 25 keeps the owner in capturedA. create later puts the receiver scope into capturedB.
     */
    constructor(owner: gb5, completion: Continuation<Any?>?) :
        this(owner, null, completion, 25)

    /**
     * The function must be a SuspendLambdaBase. Case 6 keeps it in capturedA next to the zr0 holder.
     */
    constructor(function: Function2<*, *, *>, holder: zr0, completion: Continuation<Any?>?) :
        this(function as SuspendLambdaBase, holder, completion, 6)

    /**
     * Case 17 keeps the function in capturedB so that capturedA is free for the receiver bound by
     * create.
     */
    constructor(function: Function2<*, *, *>, completion: Continuation<Any?>?) :
        this(null, function as SuspendLambdaBase, completion, 17)

    /**
     * Builds a new instance for the same case with the same captured values, so each run has its
     * own label and slots. For cases that take the receiver, value goes into capturedA, or into
     * capturedB for case 25. For example, in case 3 the source Flow stays in capturedB and the
     * collector passed as value lands in capturedA. A slot holding the wrong type fails its cast
     * with ClassCastException, and any case code above 28 builds case 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>?
        return when (caseCode) {
            // Cases that pass both captured values along ignore value, because their bodies never
            // read the receiver.
            0 -> SuspendLambdaDispatcher(capturedA as gb5, capturedB as MutableState<*>, continuation, 0)
            // Case 1 drops capturedA, and its body refills that slot with the painter before the
            // load can suspend.
            1 -> SuspendLambdaDispatcher(capturedB as AsyncImagePainter, continuation, 1)
            2 -> SuspendLambdaDispatcher(capturedB as w70, continuation, 2).also { it.capturedA = value }
            3 -> SuspendLambdaDispatcher(capturedB as Flow<*>, continuation, 3).also { it.capturedA = value }
            4 -> SuspendLambdaDispatcher(capturedB as Flow<*>, continuation, 4).also { it.capturedA = value }
            5 -> SuspendLambdaDispatcher(capturedB as List<*>, continuation, 5).also { it.capturedA = value }
            // Goes through the three-argument function constructor, which fixes the case at 6.
            6 -> SuspendLambdaDispatcher((capturedA as SuspendLambdaBase) as Function2<*, *, *>, capturedB as zr0, continuation)
            7 -> SuspendLambdaDispatcher(capturedB as rt0, continuation, 7).also { it.capturedA = value }
            8 -> SuspendLambdaDispatcher(capturedA as ff3, capturedB as FlowCollector<*>, continuation, 8)
            9 -> SuspendLambdaDispatcher(capturedB as DownloadVastVideoTask, continuation, 9)
            10 -> SuspendLambdaDispatcher(capturedA as py, capturedB as MutableState<*>, continuation, 10)
            11 -> SuspendLambdaDispatcher(capturedA as m62, capturedB as d82, continuation, 11)
            12 -> SuspendLambdaDispatcher(capturedA as dk2, capturedB as Function1<*, *>, continuation, 12)
            13 -> SuspendLambdaDispatcher(capturedA as dk2, capturedB as PreferencesSnapshot.Key, continuation, 13)
            14 -> SuspendLambdaDispatcher(capturedA as a03, capturedB as Uri, continuation, 14)
            15 -> SuspendLambdaDispatcher(capturedA as MediaFileCacheManager, capturedB as File, continuation, 15)
            16 -> SuspendLambdaDispatcher(capturedA as MediaFileMetadataManager, capturedB as File, continuation, 16)
            // Goes through the two-argument function constructor, which fixes the case at 17 and
            // moves the function into capturedB.
            17 -> SuspendLambdaDispatcher((capturedB as SuspendLambdaBase) as Function2<*, *, *>, continuation).also { it.capturedA = value }
            18 -> SuspendLambdaDispatcher(capturedB as b8, continuation, 18).also { it.capturedA = value }
            19 -> SuspendLambdaDispatcher(capturedB as Function2<*, *, *>, continuation, 19).also { it.capturedA = value }
            20 -> SuspendLambdaDispatcher(capturedB as ChannelWorker, continuation, 20)
            21 -> SuspendLambdaDispatcher(capturedB as StateFlow<*>, continuation, 21).also { it.capturedA = value }
            22 -> SuspendLambdaDispatcher(capturedA as xz, capturedB as kf, continuation, 22)
            23 -> SuspendLambdaDispatcher(capturedB as StorageSpaceMonitor, continuation, 23).also { it.capturedA = value }
            24 -> SuspendLambdaDispatcher(capturedA as w85, capturedB as az1, continuation, 24)
            // The receiver scope goes into capturedB because capturedA already holds the owner.
            25 -> SuspendLambdaDispatcher(capturedA as gb5, continuation).also { it.capturedB = value }
            26 -> SuspendLambdaDispatcher(capturedB as FlowCollector<*>, continuation, 26).also { it.capturedA = value }
            27 -> SuspendLambdaDispatcher(capturedB as VisibilityTrackerImpl, continuation, 27).also { it.capturedA = value }
            28 -> SuspendLambdaDispatcher(capturedA as ChangeTracker, capturedB as View, continuation, 28)
            else -> SuspendLambdaDispatcher(capturedA as StateFlow<*>, capturedB as FlowCollector<*>, continuation, 29)
        }
    }

    /**
     * Runs as the lambda itself: p1 is the receiver and p2 is the completion continuation. Each
     * branch casts p1 to the type its case expects and starts a fresh copy from label 0. It
     * returns that body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (caseCode) {
            1 -> restart(p1 as ImageRequest, completion)
            // Cases 2 and 4 run as producer bodies, so their receiver is a ProducerScope.
            2, 4 -> restart(p1 as ProducerScope<*>, completion)
            3 -> restart(p1 as FlowCollector<*>, completion)
            5 -> restart(p1 as FlowCollector<*>, completion)
            7 -> restart(p1 as CoroutineScope, completion)
            // Cases 17 and 18 receive an if3 value. Case 17 passes it to the wrapped function and
            // case 18 copies it.
            17, 18 -> restart(p1 as if3, completion)
            21 -> {
                // Case 21 collects a StateFlow, whose collect does not end normally, so its body
                // can only suspend or throw. The caller is therefore always told that it
                // suspended.
                restart(p1 as FlowCollector<*>, completion)
                COROUTINE_SUSPENDED
            }
            // Case 26 accepts a receiver of any type because it only emits that value.
            26 -> restart(p1, completion)
            0, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 19, 20, 22, 23, 24, 27, 28 ->
                restart(p1 as CoroutineScope, completion)
            else -> {
                // Case 25 and case 29 or higher also end by either suspending or throwing, so
                // COROUTINE_SUSPENDED is always what the caller sees.
                restart(p1 as CoroutineScope, completion)
                COROUTINE_SUSPENDED
            }
        }
    }

    /** Creates a fresh copy bound to [value] and runs it from the start. */
    private fun restart(value: Any?, completion: Continuation<*>): Any? =
        (create(value, completion) as SuspendLambdaDispatcher).invokeSuspend(Unit)

    /** Starts a suspending library call with this lambda as its continuation. */
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)

    /**
     * Entry point for the first run and for every resume. result is the value or failure handed to
     * resume, and each branch first rethrows a failure through ResultChecks.throwIfFailure. Label
     * 0 then starts the work, while a later label takes result as the return value of the call
     * that suspended. Returning COROUTINE_SUSPENDED means this continuation will be resumed later.
     */
    @Suppress("ACCIDENTAL_OVERRIDE")
    public override fun invokeSuspend(result: Any?): Any? {
        // Any case code outside 0 to 28 runs the StateFlow collection in the final else branch.
        when (caseCode) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 0 collects a snapshotFlow built over the captured gb5 into a
                        // collector tied to the MutableState. It returns Unit only after that
                        // collection ends.
                        val flow = snapshotFlow(ze(capturedA as gb5, 0))
                        val collector = af(capturedB as MutableState<*>, 0)
                        // Label is set before the call starts so that a resume lands in branch 1.
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resumed after collect has finished, so only a failure still needs handling.
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            1 -> {
                // Case 1 loads an image through Coil. The painter comes from capturedB on the
                // first run and from capturedA after a resume.
                var painter = capturedB as AsyncImagePainter
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // The loader and the request are read from the painter's current state at
                        // the moment the body starts.
                        val loader = painter.t0.value as ImageLoader
                        val request = painter.s0.value as ImageRequest
                        val builder = request.newBuilder()
                        // Rebuilds the request with the painter as its target. Size, scale and
                        // precision are filled in only where the original request left them
                        // undefined.
                        builder.target(ql(painter, 0))
                        val defined = request.defined
                        if (defined.sizeResolver == null) {
                            // ul(painter) becomes the size source only when the request defined no
                            // sizeResolver of its own.
                            builder.size(ul(painter))
                        }
                        if (defined.scale == null) {
                            val mode = painter.o0
                            // The mode values nm0.b and nm0.c give Scale.FIT, and every other
                            // value gives Scale.FILL.
                            builder.scale(if (mode == nm0.b || mode == nm0.c) Scale.FIT else Scale.FILL)
                        }
                        // Any precision other than EXACT, including an undefined one, becomes
                        // INEXACT. An explicit EXACT is kept.
                        if (defined.precision != Precision.EXACT) {
                            builder.precision(Precision.INEXACT)
                        }
                        val updated = builder.build()
                        // Saved so that branch 1 can recover the painter after a resume.
                        capturedA = painter
                        label = 1
                        loaded = callSuspending { loader.execute(updated) }
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        // The painter is restored from the slot written before the load suspended.
                        painter = capturedA as AsyncImagePainter
                        ResultChecks.throwIfFailure(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val outcome = loaded as ImageResult
                // A success becomes Success. An error becomes Error, with a null drawable
                // staying null. Any other outcome type throws.
                if (outcome is SuccessResult) {
                    return AsyncImagePainter.State.Success(painter.h(outcome.drawable), outcome)
                }
                if (outcome !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                // An error drawable passes through painter.h only when it is present.
                val drawable = outcome.drawable
                return AsyncImagePainter.State.Error(if (drawable != null) painter.h(drawable) else null, outcome)
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 2 hands the ProducerScope receiver to the captured w70's c method,
                        // with this as continuation, and returns Unit when that finishes.
                        val scope = capturedA as ProducerScope<Any?>
                        val source = capturedB as w70
                        label = 1
                        if (source.c(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 3 collects the captured flow into the receiver collector and
                        // returns Unit once the flow completes.
                        val collector = capturedA as FlowCollector<*>
                        val source = capturedB as Flow<Any?>
                        label = 1
                        if (callSuspending { source.collect(collector as FlowCollector<Any?>) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val scope = capturedA as ProducerScope<Any?>
                        val flow = capturedB as Flow<Any?>
                        // Case 4 runs as a producer: it collects the captured flow through af
                        // built over the producer scope.
                        val collector = af(scope, 1)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 5 emits each list item in order to the receiver collector. An empty
                        // list emits nothing and returns Unit at once.
                        val collector = capturedA as FlowCollector<Any?>
                        val items = capturedB as List<*>
                        label = 1
                        // All emits run inside one suspending block that tracks its own place in
                        // the list. This body is resumed only after the whole forEach completes,
                        // not after each item.
                        if (callSuspending { items.forEach { collector.emit(it) } } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            6 -> when (label) {
                0 -> {
                    ResultChecks.throwIfFailure(result)
                    // Case 6 calls the wrapped lambda with the holder's b field as receiver and
                    // this as completion. The lambda's immediate return, or the value it later
                    // resumes with, becomes this body's result.
                    val block = capturedA as SuspendLambdaBase
                    val argument = (capturedB as zr0).b
                    label = 1
                    return (block as Function2<Any?, Any?, Any?>).invoke(argument, this)
                }
                1 -> {
                    ResultChecks.throwIfFailure(result)
                    return result
                }
                else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
            }
            7 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 7 passes the receiver scope to rt0.c together with the captured rt0
                        // and returns Unit when that finishes.
                        val scope = capturedA as CoroutineScope
                        val source = capturedB as rt0
                        label = 1
                        if (rt0.c(source, scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            8 -> when (label) {
                0 -> {
                    ResultChecks.throwIfFailure(result)
                    // Case 8 collects ff3's a flow through af built over the captured
                    // FlowCollector.
                    val flow = (capturedA as ff3).a
                    val collector = af(capturedB as FlowCollector<*>, 3)
                    label = 1
                    callSuspending { flow.collect(collector) }
                    // Stays suspended whether or not collect returned.
                    return COROUTINE_SUSPENDED
                }
                1 -> {
                    ResultChecks.throwIfFailure(result)
                    return Unit
                }
                else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
            }
            9 -> {
                // Case 9 resolves a video url pair for the VAST task and downloads the video. The
                // first element of the pair is the url string, and the second is carried through
                // to the result. For example, a pair (url, x) and a downloaded uri u give
                // Result.success(Pair(u, x)).
                val vastTask = capturedB as DownloadVastVideoTask
                val urlPair: Pair<*, *>
                val downloaded: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val videoUrl = DownloadVastVideoTask.`_access$getVideoUrl_d1pmJ48`(vastTask)
                        // A failure counts as having no url pair. Its error is returned as a
                        // failed Result; without one, a generic "Unknown error" exception.
                        val pair = videoUrl.getOrNull()
                        if (pair == null) {
                            val error = videoUrl.exceptionOrNull()
                            return Result.failure<Any?>(error ?: Exception("Unknown error"))
                        }
                        // Builds a separate download task with an empty listener. It reuses the
                        // VAST task's assets holder, repository and dispatchers.
                        val task = DownloadVideoTask(
                            vastTask.assetsHolder,
                            vastTask.repository,
                            `DownloadVastVideoTask$execute$2$emptyListener$1`(),
                            pair.first as String,
                            vastTask.dispatchers
                        )
                        // The pair is saved so that branch 1 can still return its second element
                        // after a resume.
                        capturedA = pair
                        label = 1
                        // If execute_IoAF18A returns without suspending, its return value is
                        // already the download Result.
                        downloaded = task.execute_IoAF18A(this)
                        if (downloaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        urlPair = pair
                    }
                    1 -> {
                        urlPair = capturedA as Pair<*, *>
                        ResultChecks.throwIfFailure(result)
                        // On resume, the download result arrives as a Result.
                        downloaded = result
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // A missing uri gives a failed Result, whether it comes from a failure or from a
                // success holding null. A failure with no exception attached is reported as the
                // generic Unknown error.
                val download = downloaded as Result<Uri>
                val uri = download.getOrNull()
                if (uri != null) {
                    return Result.success(Pair(uri, urlPair.second))
                }
                val error = download.exceptionOrNull()
                return Result.failure<Any?>(error ?: Exception("Unknown error"))
            }
            10 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 10 goes on only when the MutableState holds null. Any non-null
                        // value throws ClassCastException before py.a is called.
                        if ((capturedB as MutableState<*>).value != null) {
                            throw ClassCastException()
                        }
                        val target = capturedA as py
                        label = 1
                        if (target.a(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            11 -> {
                // Case 11 requires an active Job in the m62 context. With no Job, or an inactive
                // one, it throws ub0 with the closed-client message and sends nothing.
                val engine = capturedA as m62
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val job = engine.coroutineContext[Job]
                        if (job == null || !job.isActive) {
                            throw ub0("Client already closed", 0)
                        }
                        val request = capturedB as d82
                        label = 1
                        // engine.a's return value is passed straight through, whether it is the
                        // result or COROUTINE_SUSPENDED. Branch 1 returns the value the call later
                        // resumes with.
                        return engine.a(request, this)
                    }
                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            12 -> {
                val storage = capturedA as dk2
                // Case 12 runs an edit. editing is a flag that this body sets to true for the
                // length of the edit and clears on every way out.
                val editing = storage.c
                val updated: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // A nested edit on the same storage finds the flag already set and throws
                        // before it touches the store.
                        if (editing.get() == true) {
                            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        }
                        editing.set(true)
                        updated = try {
                            val store = storage.d
                            // Wraps the captured transform in a b8 and then in a case 18
                            // dispatcher. store.a runs that dispatcher, which applies the
                            // transform to a copy of the current preferences.
                            val transform = b8(capturedB as Function1<*, *>, null, 6)
                            label = 1
                            store.a(SuspendLambdaDispatcher(transform, null, 18), this)
                        } catch (e: Throwable) {
                            // A throw while starting the update clears the flag, so a later edit
                            // is not rejected.
                            editing.set(false)
                            throw e
                        }
                        // The edit flag stays set while suspended.
                        if (updated === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        // A failure delivered on resume also clears the flag before it is
                        // rethrown.
                        updated = try {
                            ResultChecks.throwIfFailure(result)
                            result
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // The finally block clears the flag after a normal return, and also when the cast
                // to if3 throws.
                try {
                    return updated as if3
                } finally {
                    editing.set(false)
                }
            }
            13 -> {
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 13 reads the first value of the store's data flow and then looks up
                        // the captured key in it.
                        val data = (capturedA as dk2).d.data
                        label = 1
                        loaded = callSuspending { data.first() }
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // A null preferences value makes the whole read return null.
                val preferences = loaded as if3? ?: return null
                val key = capturedB as PreferencesSnapshot.Key
                val value = preferences.a[key]
                // A ByteArray value is returned as a new copy, so changing it leaves the stored
                // array untouched. Any other value is returned as it is.
                if (value is ByteArray) {
                    return value.copyOf()
                }
                return value
            }
            14 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 14 passes the captured Uri to the M method of a03's handler and
                        // returns Unit when that finishes.
                        val handler = (capturedA as a03).a
                        val uri = capturedB as Uri
                        label = 1
                        if (handler.M(uri, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            15 -> when (label) {
                0 -> {
                    ResultChecks.throwIfFailure(result)
                    // Case 15 returns getMediaFileMetadata's result for the file directly. After a
                    // resume it returns the value it was resumed with.
                    val metadataManager = (capturedA as MediaFileCacheManager).mediaFileMetadataManager
                    val file = capturedB as File
                    label = 1
                    return callSuspending { metadataManager.getMediaFileMetadata(file) }
                }
                1 -> {
                    ResultChecks.throwIfFailure(result)
                    return result
                }
                else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
            }
            16 -> {
                val file = capturedB as File
                val metadataManager = capturedA as MediaFileMetadataManager
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 16 logs the file and then loads its metadata before updating it.
                        metadataManager.logger.d("MediaFileMetadataManager", sl1(file, 2))
                        label = 1
                        loaded = callSuspending { metadataManager.getMediaFileMetadata(file) }
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // With no metadata for the file, the body returns null and saves nothing.
                // Otherwise a usageFrequency of 4, for example, is saved as 5.
                val metadata = loaded as MediaFileMetadata? ?: return null
                // Copies the metadata with a raised usage count and a new date.
                metadataManager.saveMediaFileMetadata(
                    metadata.copy(usageFrequency = metadata.usageFrequency + 1L, lastUsedAt = Date())
                )
                return Unit
            }
            17 -> {
                val edited: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 17 runs the wrapped lambda on the current preferences. It then sets
                        // the b.X AtomicBoolean on the value the lambda returned, and returns that
                        // value.
                        val current = capturedA as if3
                        val block = capturedB as SuspendLambdaBase
                        label = 1
                        edited = (block as Function2<Any?, Any?, Any?>).invoke(current, this)
                        if (edited === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        edited = result
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val preferences = edited as if3
                (preferences.b.X as AtomicBoolean).set(true)
                return preferences
            }
            18 -> when (label) {
                0 -> {
                    ResultChecks.throwIfFailure(result)
                    val current = capturedA as if3
                    // Case 18 builds a new if3 from a mutable copy of the current map, so the
                    // transform changes the copy and the current value stays as it was.
                    val copy = if3(current.a().toMutableMap(), false)
                    val transform = capturedB as b8
                    // The copy is saved so that branch 1 can return the same object after a
                    // resume.
                    capturedA = copy
                    label = 1
                    // The result of invoke is not checked; the copy is returned directly.
                    transform.invoke(copy, this)
                    return copy
                }
                1 -> {
                    val copy = capturedA as if3
                    ResultChecks.throwIfFailure(result)
                    return copy
                }
                else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
            }
            19 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 19 runs the captured function with the receiver scope and returns
                        // Unit when it finishes.
                        val scope = capturedA as CoroutineScope
                        val block = capturedB as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            20 -> {
                // Case 20 drains the worker's channel. Each element it handles decrements the t46
                // counter, and the body ends once that counter reaches 0. With the counter at 2
                // and nothing else changing it, two elements are received and handled.
                val worker = capturedB as ChannelWorker
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // The counter must be positive on entry. At zero or below, the body fails
                        // its check instead of waiting for an element.
                        if (((worker.e0 as t46).X as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        // After a receive resumes, result is the received element. The action
                        // saved before suspending handles it under label 2.
                        val action = capturedA as SuspendLambdaDispatcher
                        ResultChecks.throwIfFailure(result)
                        // The slot is cleared so it no longer holds the action while the action
                        // runs.
                        capturedA = null
                        label = 2
                        if (action.invoke(result, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        if (((worker.e0 as t46).X as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    // Resumed after the action finished, so only the counter decrement remains for
                    // that element.
                    2 -> {
                        ResultChecks.throwIfFailure(result)
                        if (((worker.e0 as t46).X as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Receives and handles elements until the pending count drops to zero.
                while (true) {
                    (worker.X as CoroutineScope).coroutineContext.ensureActive()
                    // The action and the channel are read from the worker again on every pass.
                    val action = worker.Y as SuspendLambdaDispatcher
                    val channel = worker.Z as kotlinx.coroutines.channels.ReceiveChannel<Any?>
                    // The action is stored so that branch 1 handles the received element with this
                    // same action.
                    capturedA = action
                    label = 1
                    val received = callSuspending { channel.receive() }
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    capturedA = null
                    label = 2
                    if (action.invoke(received, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (((worker.e0 as t46).X as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }
            21 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 21 collects the StateFlow through lp1, which is built from a fresh
                        // BooleanRef and the receiver collector.
                        val collector = capturedA as FlowCollector<*>
                        val ref = Ref.BooleanRef()
                        val flow = capturedB as StateFlow<Any?>
                        val forwarder = lp1(3, ref, collector)
                        label = 1
                        if (callSuspending { flow.collect(forwarder) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // StateFlow collection does not end normally, so reaching this line throws
                // KotlinNothingValueException.
                throw KotlinNothingValueException()
            }
            22 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 22 calls we.c on xz's Z with 0.0f and the captured kf, and returns
                        // Unit when that finishes.
                        val target = (capturedA as xz).Z as we
                        val config = capturedB as kf
                        label = 1
                        if (we.c(target, 0.0f, config, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            23 -> {
                // Case 23 polls storage space while the receiver scope is active. runCatching
                // swallows any failure of checkAndNotify, and the loop then waits for the
                // monitor's interval.
                val monitor = capturedB as StorageSpaceMonitor
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        scope = capturedA as CoroutineScope
                    }
                    1 -> {
                        scope = capturedA as CoroutineScope
                        ResultChecks.throwIfFailure(result)
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                while (scope.isActive) {
                    runCatching { monitor.checkAndNotify() }
                    // The interval is read again before every delay, so a change takes effect on
                    // the next wait.
                    val interval = monitor.interval
                    // The scope is saved so that branch 1 can restore it and carry on with the
                    // loop.
                    capturedA = scope
                    label = 1
                    if (callSuspending { delay(interval) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            24 -> when (label) {
                0 -> {
                    ResultChecks.throwIfFailure(result)
                    // Case 24 returns the result of w85 handler h for the az1 request directly,
                    // including COROUTINE_SUSPENDED.
                    val handler = (capturedA as w85).a
                    val request = capturedB as az1
                    label = 1
                    return handler.h(request, this)
                }
                1 -> {
                    ResultChecks.throwIfFailure(result)
                    return result
                }
                else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
            }
            25 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        scope = capturedB as CoroutineScope
                    }
                    1 -> {
                        scope = capturedB as CoroutineScope
                        ResultChecks.throwIfFailure(result)
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Repeats until a call suspends.
                do {
                    // Case 25 waits for the next frame of the context's monotonic clock with a db5
                    // callback built from the gb5 owner and the current motion scale. The loop
                    // repeats only when withFrameNanos returns without suspending, and each resume
                    // runs it again, so it keeps running until it fails or is cancelled.
                    val factor = MotionScale.of(scope.coroutineContext)
                    val frame = db5(capturedA as gb5, factor)
                    // The scope is saved so that branch 1 can restore it for the next frame.
                    capturedB = scope
                    label = 1
                } while (callSuspending { context.monotonicFrameClock.withFrameNanos(frame) } !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            26 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 26 emits the receiver value to the captured collector and returns
                        // Unit.
                        val value = capturedA
                        val collector = capturedB as FlowCollector<Any?>
                        label = 1
                        if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            27 -> {
                // Case 27 polls visibility every 100 ms while the tracker is started and its
                // checker is scheduled. After each delay it sends one update, and a false result
                // from updateVisibility ends the body.
                val tracker = capturedB as VisibilityTrackerImpl
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        scope = capturedA as CoroutineScope
                    }
                    1 -> {
                        scope = capturedA as CoroutineScope
                        ResultChecks.throwIfFailure(result)
                        if (!updateVisibility(tracker)) {
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Both flags are read before every delay, so clearing either one ends the loop at
                // its next check.
                while (tracker.isStarted.get() && tracker.isCheckerScheduled.get()) {
                    capturedA = scope
                    label = 1
                    if (callSuspending { delay(100L) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (!updateVisibility(tracker)) {
                        break
                    }
                }
                return Unit
            }
            28 -> {
                // Case 28 waits until the owner's stateFlow reaches RecomposerState.ShutDown and
                // then releases the view tag. A failure also releases the tag before it is
                // rethrown.
                val owner = capturedA as ChangeTracker
                val view = capturedB as View

                // One helper serves both the normal ending and the failure paths.
                fun releaseTag() {
                    // The tag is cleared only while it still holds this owner for the view. A
                    // tag held by another owner is left in place.
                    if (view.getTag(2131361887) === owner) {
                        view.setTag(2131361887, null)
                    }
                }

                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        try {
                            label = 1
                            // If the state is already ShutDown, first returns at once and the tag
                            // is released without suspending.
                            if (callSuspending { owner.stateFlow.first { it == RecomposerState.ShutDown } } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            releaseTag()
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            ResultChecks.throwIfFailure(result)
                        } catch (e: Throwable) {
                            releaseTag()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                releaseTag()
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Case 29, and any higher code, collects the StateFlow through af built
                        // over the captured collector. Like case 21, it ends only by suspending or
                        // throwing.
                        val flow = capturedA as StateFlow<Any?>
                        val collector = af(capturedB as FlowCollector<*>, 4)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                throw KotlinNothingValueException()
            }
        }
    }

    /**
     * Notifies the tracker whether its view is on screen. Returns false once the view is gone
     * and tracking has been stopped; a failing check is ignored.
     */
    private fun updateVisibility(tracker: VisibilityTrackerImpl): Boolean {
        try {
            val view = tracker.getView()
            if (view == null) {
                tracker.stop()
                return false
            }
            // One of the two notifications is sent on every successful pass, not only when the
            // result changes.
            if (tracker.check(view)) {
                tracker.notifyViewOnScreen()
            } else {
                tracker.notifyViewOutOfScreen()
            }
        } catch (e: Throwable) {
            // The next check runs as usual.
        }
        return true
    }
}
