/*
 * One suspend-lambda class carries thirty coroutine bodies, picked by the kind fixed at
 * construction; kinds 0 to 28 match by number and any other value takes the last branch, tagged 29
 * by create. invoke builds a copy bound to the caller's continuation with the same target and runs
 * its invokeSuspend once. invokeSuspend keys on label: 0 is first entry, 1 or 2 a resume, and
 * returning COROUTINE_SUSPENDED yields until the runtime calls it again. Kind 6 uses label as a
 * byte count, kind 12 parks its iterator in target, and kind 2 completes a worker's future read
 * through workerFuture.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

import coil.compose.AsyncImagePainter

import com.appodeal.ads.api.Device.ConnectionType
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.revenue.AdRevenueCallbacks
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.moloco.sdk.Init.SDKInitResponse
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity

import java.io.EOFException

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import org.xmlpull.v1.XmlPullParser

/** Suspend lambda whose body is chosen by [kind]; [target] holds the captured value and [label] the resume point. */
class ResumableLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in create, invoke and invokeSuspend and never changes after construction;
     * create copies it, except that a value outside 0 to 28 comes back as 29 on the copy.
     */
    @JvmField
    val kind: Int

    /**
     * Captured object the body works on; its expected type depends on kind, and a mismatch
     * surfaces as a ClassCastException in create or invokeSuspend. Kind 18 stores the
     * FlowCollector given to create here, and kind 12 overwrites it with the iterator it is
     * walking so a resume continues from the same element.
     */
    @JvmField
    var target: Any? = null

    /**
     * Resume point for every kind but 6: 0 before the first run, 1 after suspending at the first
     * call, 2 at the second call for kinds 11 and 12; any other value makes the body throw
     * IllegalStateException. Kind 6 stores its target byte count here instead.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds an instance with no captured target; create uses it for kinds 12 and 18 with arity 2,
     * and kind 18 then sets target itself.
     */
    constructor(arity: Int, completion: Continuation<*>?, kind: Int) : super(arity, completion) {
        this.kind = kind
    }

    // Reads from the reader's source until its buffer holds at least targetSize bytes.
    constructor(reader: SourceReader, targetSize: Int, completion: Continuation<*>?) : super(2, completion) {
        // The kind 6 body finishes each run without suspending, so label is free to carry the
        // size, and create passes it on to every copy.
        this.kind = 6
        this.target = reader
        this.label = targetSize
    }

    /**
     * Arity 2 counts the receiver and the continuation that invoke receives; label starts at 0, so
     * the new instance begins from first entry.
     */
    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Makes the per-call copy: same kind and target, new completion, and label back to 0 except
     * for kind 6, whose byte count is carried over. The value argument is ignored except by kind
     * 18, where it becomes the new target. Example: a kind 4 lambda on a PreferencesRepository
     * yields a kind 4 copy on the same repository with label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> ResumableLambda(target as AsyncImagePainter, completion, 0)
            1 -> ResumableLambda(target as PendingWork, completion, 1)
            2 -> ResumableLambda(target as CoroutineWorker, completion, 2)
            3 -> ResumableLambda(target as Flow<*>, completion, 3)
            4 -> ResumableLambda(target as PreferencesRepository, completion, 4)
            5 -> ResumableLambda(target as ValueSourceHolder, completion, 5)
            6 -> ResumableLambda(target as SourceReader, label, completion)
            7 -> ResumableLambda(target as RevenueInfo, completion, 7)
            8 -> ResumableLambda(target as com.appodeal.ads.o3, completion, 8)
            9 -> ResumableLambda(target as com.appodeal.ads.network.state.b, completion, 9)
            10 -> ResumableLambda(target as com.appodeal.ads.regulator.m, completion, 10)
            11 -> ResumableLambda(target as ConsentUpdateRequestParameters, completion, 11)
            // Kind 12 needs no captured object: it reads its collections from com.moloco.sdk.acm.b
            // at run time and fills target with an iterator only once it starts walking.
            12 -> ResumableLambda(2, completion, 12)
            13 -> ResumableLambda(target as com.moloco.sdk.acm.d, completion, 13)
            14 -> ResumableLambda(target as com.moloco.sdk.acm.h, completion, 14)
            15 -> ResumableLambda(target as HttpReply, completion, 15)
            16 -> ResumableLambda(target as com.moloco.sdk.internal.services.z, completion, 16)
            17 -> ResumableLambda(target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l, completion, 17)
            18 -> {
                // For kind 18 the receiver handed to invoke is the FlowCollector, so it is
                // captured from value rather than from this instance.
                val lambda = ResumableLambda(2, completion, 18)
                lambda.target = value
                lambda
            }
            19 -> ResumableLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.c,
                completion, 19
            )
            20 -> ResumableLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e,
                completion, 20
            )
            21 -> ResumableLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c,
                completion, 21
            )
            22 -> ResumableLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c,
                completion, 22
            )
            23 -> ResumableLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c,
                completion, 23
            )
            24 -> ResumableLambda(target as VastSession, completion, 24)
            25 -> ResumableLambda(target as XmlPullParser, completion, 25)
            26 -> ResumableLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m,
                completion, 26
            )
            27 -> ResumableLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h,
                completion, 27
            )
            28 -> ResumableLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b,
                completion, 28
            )
            else -> ResumableLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f,
                completion, 29
            )
        }
    }

    /**
     * p1 is the receiver and p2 the continuation; each call runs a new instance, so repeated calls
     * never share label. Kinds 7 to 11 build that instance directly rather than through create
     * after checking p1; the returned value is the first run's result or the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            6 -> {
                // create keeps label for kind 6, so the copy buffers up to the same byte count;
                // the body's result is dropped and Unit returned.
                val lambda = create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumableLambda
                lambda.invokeSuspend(Unit)
                return Unit
            }
            7 -> {
                // The cast checks the receiver type and throws ClassCastException for anything
                // else; the scope itself is not used afterwards.
                p1 as CoroutineScope
                return ResumableLambda(target as RevenueInfo, p2 as Continuation<*>, 7).invokeSuspend(Unit)
            }
            8 -> {
                p1 as CoroutineScope
                return ResumableLambda(target as com.appodeal.ads.o3, p2 as Continuation<*>, 8).invokeSuspend(Unit)
            }
            9 -> {
                p1 as CoroutineScope
                return ResumableLambda(target as com.appodeal.ads.network.state.b, p2 as Continuation<*>, 9)
                    .invokeSuspend(Unit)
            }
            10 -> {
                p1 as CoroutineScope
                return ResumableLambda(target as com.appodeal.ads.regulator.m, p2 as Continuation<*>, 10)
                    .invokeSuspend(Unit)
            }
            11 -> {
                p1 as CoroutineScope
                return ResumableLambda(target as ConsentUpdateRequestParameters, p2 as Continuation<*>, 11)
                    .invokeSuspend(Unit)
            }
            // Unlike the other kinds, the receiver here is a FlowCollector, which create stores as
            // the copy's target.
            18 -> return (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as ResumableLambda).invokeSuspend(Unit)
            26 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumableLambda).invokeSuspend(Unit)
                // The kind 26 body either returns the suspension marker or throws, since its end
                // is a KotlinNothingValueException, so the marker is the only value it could hand
                // back.
                return CoroutineState.COROUTINE_SUSPENDED
            }
            else -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumableLambda).invokeSuspend(Unit)
        }
    }

    @Suppress("ACCIDENTAL_OVERRIDE")
    public override fun invokeSuspend(result: Any?): Any? {
        // Nested suspend calls get this instance as their continuation, so when they resume they
        // re-enter invokeSuspend with their result.
        val continuation = this as Continuation<Any?>
        // Only kind 15 fills this, and it stays null if building the ByteArray type fails.
        var type: KType? = null
        // Value returned by bodies that finish with no result of their own; a body replaces it
        // with the suspension marker when its nested call suspends.
        var outcome: Any? = Unit
        when (kind) {
            0 -> {  // collects the painter's state changes
                val painter = target as AsyncImagePainter
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                // Kind 0 shows the layout most bodies below share: label 0 runs the setup and the
                // suspending call, label 1 is a resume that only checks the delivered result, and
                // any other label throws. The failure check comes first on both paths, so an
                // exception delivered on resume is rethrown here.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    // The painter's state is read through StateReader as a snapshot flow, so later
                    // changes of that state reach the collector as new values.
                    val stateFlow = SnapshotFlows.fromState(StateReader(painter, 7))
                    val mapper = PainterStateLambda(painter, null, 1)
                    Channel.BUFFERED
                    val transform = TransformBlock(mapper, null)
                    val overflow = BufferOverflow.SUSPEND
                    val context = EmptyCoroutineContext
                    // The transformed flow is built on the snapshot flow with an empty extra
                    // context and BufferOverflow.SUSPEND, which in kotlinx.coroutines makes a full
                    // buffer suspend the sender instead of dropping values.
                    val flow = LatestTransformFlow(transform, stateFlow, context, -2, overflow)
                    val collector = PainterStateCollector(painter)
                    // label is set before the call, so if collect suspends, the later resume
                    // arrives in the label 1 branch instead of redoing the setup.
                    label = 1
                    // The marker is returned only when collect suspends; if collect completes at
                    // once, the body returns Unit.
                    if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                // The suspension marker doubles as the default, so the comparison below leaves
                // value as the marker when awaitWork suspends and as its result otherwise; either
                // way awaitWork's return value passes straight through.
                var value: Any? = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    value = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val work = target as PendingWork
                    label = 1
                    val awaited = work.awaitWork(1, this)
                    if (awaited !== value) {
                        value = awaited
                    }
                }
                return value
            }
            2 -> {  // runs doWork and completes the worker's future
                val worker = target as CoroutineWorker
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                // Holds doWork's return value, from the direct call or from the resumed result,
                // until it is cast below.
                var workResult: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failure delivered on resume goes to the future's setException instead of being rethrown, so
                    // this lambda itself completes normally.
                    try {
                        ResultChecks.throwIfFailure(result)
                        workResult = result
                    } catch (e: Throwable) {
                        workerFuture(worker).setException(e)
                        return outcome
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    try {
                        label = 1
                        // doWork runs with this as its continuation; label is already 1, so a
                        // suspended doWork resumes into the branch above, and the future stays
                        // unset until then.
                        workResult = suspend { worker.doWork() }.startCoroutineUninterceptedOrReturn(continuation)
                        if (workResult === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // An exception thrown before doWork first suspends is routed to the future
                        // the same way as one delivered on resume.
                        workerFuture(worker).setException(e)
                        return outcome
                    }
                }
                try {
                    // A result that is not a ListenableWorker.Result fails this cast, and that failure is also
                    // passed to the future's setException.
                    val done = workResult as ListenableWorker.Result
                    // Example: doWork returns ListenableWorker.Result.success(), the cast passes
                    // and set completes the worker's future with it.
                    workerFuture(worker).set(done)
                    return outcome
                } catch (e: Throwable) {
                    // Any failure in the cast or in set is reported to the future here; the body
                    // still returns Unit.
                    workerFuture(worker).setException(e)
                }
                return outcome
            }
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val flow = target as Flow<*>
                    label = 1
                    // Every element goes to DiscardingCollector.INSTANCE and collect's own return
                    // value is not kept; only whether it suspended matters.
                    val collected = suspend { flow.collect(DiscardingCollector.INSTANCE) }
                        .startCoroutineUninterceptedOrReturn(continuation)
                    // The nested conditional maps any non-marker result to Unit, so outcome
                    // becomes the marker only when collect suspended.
                    if ((if (collected !== suspended) outcome else collected) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    value = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    // The repository's dataStore.data flow goes to CoreUtils.firstValue, which
                    // returns a value or the suspension marker; label 1 makes the resume deliver
                    // that value above.
                    val data: Flow<*> = (target as PreferencesRepository).dataStore.data
                    label = 1
                    value = CoreUtils.firstValue(data, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Example: a null value gives emptyMap(), a PreferencesSnapshot gives its asMap()
                // result, and any other non-null type throws ClassCastException at this cast.
                val snapshot = value as PreferencesSnapshot?
                return if (snapshot != null) {
                    snapshot.asMap()
                } else {
                    emptyMap<Any, Any>()
                }
            }
            5 -> {
                var value: Any? = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    value = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val source = (target as ValueSourceHolder).source
                    label = 1
                    // await runs with this as its continuation, and value ends up as its result or
                    // the marker, the same pass-through as kind 1.
                    val awaited = suspend { source.await() }.startCoroutineUninterceptedOrReturn(continuation)
                    if (awaited !== value) {
                        value = awaited
                    }
                }
                return value
            }
            6 -> {  // label holds the byte count to buffer
                val reader = target as SourceReader
                val source = reader.source
                val buffer = reader.buffer
                // Only a failure check is needed, because this body never suspends and so never
                // sees a resumed value.
                ResultChecks.throwIfFailure(result)
                // Starting at 0 lets the loop run when the buffer is short; if the buffer already
                // holds label bytes, the loop is skipped, bytesRead stays 0 and the source is left
                // open.
                var bytesRead = 0L
                // The loop ends once the buffer reaches label bytes or a read reports end of
                // input. Example: label 100 and 40 bytes buffered; reads adding 50 and then 30
                // bytes bring it to 120 and the loop stops with bytesRead 30.
                while (buffer.size < label && bytesRead >= 0L) {
                    // Preset to -1 so that an EOFException, which yields no count, is treated as
                    // end of input.
                    bytesRead = -1L
                    try {
                        // Long.MAX_VALUE puts no cap on the request, so the source decides how
                        // many bytes each call adds.
                        bytesRead = source.read(buffer, Long.MAX_VALUE)
                    } catch (_: EOFException) {
                    }
                }
                // Only a read that hit end of input leaves -1 here; then the source is closed,
                // output is completed and status becomes ClosedStatus(null), in that order.
                if (bytesRead == -1L) {
                    source.close()
                    reader.output.complete()
                    reader.status = ClosedStatus(null)
                }
                return outcome
            }
            7 -> {  // reports revenue and notifies the callbacks
                val info = target as RevenueInfo
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    com.appodeal.ads.w0.a
                    // The service comes from the lazy holder j.a and is cast to i; label 1 is set
                    // so that if b(info, this) suspends, the resume skips straight to the
                    // callbacks.
                    val service = com.appodeal.ads.services.j.a.value as com.appodeal.ads.services.i
                    label = 1
                    if (service.b(info, this) === suspended) {
                        return suspended
                    }
                }
                // Both the resume path and the direct path end here, so the callbacks run only
                // after service b has finished; a null w0.e skips them.
                val callbacks: AdRevenueCallbacks? = com.appodeal.ads.w0.e
                if (callbacks != null) {
                    callbacks.onAdRevenueReceive(info)
                }
                val tracker = com.appodeal.ads.w0.d_3.value as com.appodeal.ads.e4
                // The tracker work is launched in the tracker's own scope and not awaited, so this
                // body returns Unit without waiting for it.
                CoroutineBuilders.launchWithDefaults(
                    tracker.a.value as CoroutineScope, null, null,
                    MultiActionSuspendLambda(tracker, info, null, 16), 3
                )
                return outcome
            }
            8 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    // The resumed value must be a Result; anything else throws ClassCastException,
                    // and the value is otherwise discarded.
                    result as Result<*>
                } else {
                    ResultChecks.throwIfFailure(result)
                    val request = target as com.appodeal.ads.o3
                    label = 1
                    // d0.j receives the request and networking.processors.c.b; its return value is
                    // dropped unless it is the suspension marker.
                    if (com.moloco.sdk.internal.publisher.d0.j(request, com.appodeal.ads.networking.processors.c.b, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            9 -> {  // updates the connection type and notifies listeners on the main dispatcher
                val observer = target as com.appodeal.ads.network.state.b
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    // The message is built by StringJoins.surround from observer.b.size and the
                    // two text pieces and logged under the NetworkStateObserver tag.
                    logInternal(
                        "NetworkStateObserver",
                        StringJoins.surround(observer.b.size, "Notify listeners (", ") about available network")
                    )
                    val manager = observer.d
                    // A null manager or no active network gives a null info, which falls to
                    // CONNECTIONTYPE_UNKNOWN below.
                    val activeNetworkInfo: NetworkInfo? = manager?.activeNetworkInfo
                    // Example: type 1 maps to WIFI, type 9 to ETHERNET, type 0 with subtype 16 to
                    // MOBILE_2G, and type 0 with subtype 13 to MOBILE_4G through the inner else.
                    val connectionType = when (activeNetworkInfo?.type) {
                        // The !! cannot fail here, because a non-null type means activeNetworkInfo
                        // was non-null.
                        0 -> when (activeNetworkInfo!!.subtype) {
                            0 -> ConnectionType.MOBILE_UNKNOWN
                            4 -> ConnectionType.MOBILE_2G
                            16 -> ConnectionType.MOBILE_2G
                            else -> ConnectionType.MOBILE_4G
                        }
                        1 -> ConnectionType.WIFI
                        9 -> ConnectionType.ETHERNET
                        else -> ConnectionType.CONNECTIONTYPE_UNKNOWN
                    }
                    // The type is stored before the dispatcher switch, so it is already set when
                    // state.a runs on the main dispatcher.
                    observer.c = connectionType
                    DispatcherHolder.defaultDispatcher
                    val dispatcher = MainDispatcherHolder.dispatcher
                    val notify = com.appodeal.ads.network.state.a(observer, null)
                    label = 1
                    // switchContext runs notify on the main dispatcher and may suspend; the body
                    // ends with Unit once it returns.
                    if (CoroutineBuilders.switchContext(dispatcher, notify, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            10 -> {  // loads the consent form and reports it or the failure
                val regulator = target as com.appodeal.ads.regulator.m
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    // On resume the delivered value is a Result whose value holds either the form
                    // or a Result.Failure, unwrapped the same way as the direct path below.
                    loaded = (result as Result<*>).value
                } else {
                    ResultChecks.throwIfFailure(result)
                    val loader = regulator.c as com.appodeal.consent.ump.UmpConsentForm
                    // The form is prepared with the application context taken from regulator.a,
                    // not with an Activity.
                    val applicationContext: Context = (regulator.a as com.appodeal.ads.context.h).a.applicationContext
                    label = 1
                    // prepare runs with this as its continuation, so a suspended prepare resumes
                    // into the label 1 branch.
                    val prepared = suspend { loader.prepare(applicationContext) }.startCoroutineUninterceptedOrReturn(continuation)
                    if (prepared === suspended) {
                        return suspended
                    }
                    loaded = (prepared as Result<*>).value
                }
                // Example: a prepared form is wrapped in regulator.d and passed to regulator.c; a
                // Result.Failure skips this and is reported below.
                if (loaded !is Result.Failure) {
                    val form = loaded as ConsentForm
                    regulator.c(com.appodeal.ads.regulator.d(form))
                }
                // exceptionOf extracts the error carried by loaded, and only a non-null error is
                // reported, wrapped in regulator.c.
                val error = ResultBox.exceptionOf(loaded)
                if (error != null) {
                    regulator.c(com.appodeal.ads.regulator.c(error))
                }
                return outcome
            }
            11 -> {  // requests a consent information update through UMP
                val parameters = target as ConsentUpdateRequestParameters
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val activityResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        // Label 2 is the resume after a UMP callback fired; the value it delivered
                        // is returned as the body's result.
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwIfFailure(result)
                        return result
                    }
                    ResultChecks.throwIfFailure(result)
                    activityResult = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    label = 1
                    // Async parameters may suspend while supplying the Activity; otherwise
                    // requiredActivity is read at once. Label 1 is already set, so that suspension
                    // resumes above with the Activity.
                    activityResult = if (parameters is ConsentUpdateRequestParametersAsync) {
                        suspend { parameters.getActivity() }.startCoroutineUninterceptedOrReturn(continuation)
                    } else {
                        parameters.requiredActivity
                    }
                    if (activityResult === suspended) {
                        return suspended
                    }
                }
                // Both paths reach here with the Activity, as a direct value or from the label 1
                // resume.
                val activity = activityResult as Activity
                // Set before the waiter exists, so when a callback resumes the waiter, this body
                // re-enters in the label 2 branch.
                label = 2
                // The waiter wraps the intercepted continuation, so a callback's resume is
                // dispatched through the coroutine's dispatcher rather than run on the callback's
                // thread.
                val waiter = CancellableContinuationImpl(1, ContinuationUtils.intercepted(this))
                // initCancellability ties the waiter to the coroutine's job, so cancelling the
                // coroutine also cancels this wait.
                waiter.initCancellability()
                io.sentry.config.A("[UMP] requestConsentInfoUpdate", null)
                val tagForUnderAgeOfConsent = parameters.tagForUnderAgeOfConsent
                // A null tag is sent as false.
                val underAge = tagForUnderAgeOfConsent ?: false
                val requestParameters = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(underAge).build()
                val consentInformation: ConsentInformation =
                    UserMessagingPlatform.getConsentInformation(activity.applicationContext)
                // UMP calls the third argument on success and the fourth on failure; both hold the
                // waiter, so either one ends the wait.
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    requestParameters,
                    com.appodeal.ads.m1(9, waiter, consentInformation),
                    com.appodeal.ads.regulator.usecases.b(waiter),
                )
                // getResult returns the marker while no callback has fired, or the delivered
                // value, or throws its failure, if a callback already resumed the waiter.
                return waiter.getResult()
            }
            12 -> {  // sends all pending timers and counters, then clears them
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val counters: Iterator<*>
                // Label 2 resumes inside the counters loop and label 1 inside the timers loop,
                // each with the iterator parked in target; label 0 starts the timers from b.i.
                if (state != 0 && state != 1) {
                    if (state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    counters = target as Iterator<*>
                    ResultChecks.throwIfFailure(result)
                } else {
                    val timers: Iterator<*>
                    if (state != 0) {
                        timers = target as Iterator<*>
                        ResultChecks.throwIfFailure(result)
                    } else {
                        ResultChecks.throwIfFailure(result)
                        timers = com.moloco.sdk.acm.b.i.iterator()
                    }
                    while (timers.hasNext()) {
                        val timer = timers.next() as com.moloco.sdk.acm.h
                        val processor = com.moloco.sdk.acm.b.b
                        // An unset b.b stops the flush at that element with the error from
                        // CoreUtils.throwUninitialized; the NullPointerException after it is
                        // reached only if that call returns.
                        if (processor == null) {
                            CoreUtils.throwUninitialized("eventProcessor")
                            throw NullPointerException()
                        }
                        NullChecks.requireNonNull(timer)
                        // The iterator and label are saved before the send, so a resume continues
                        // with the next timer instead of starting over.
                        target = timers
                        label = 1
                        DispatcherHolder.defaultDispatcher
                        // Each timer goes out on IoDispatcher through MetricSendLambda; any result
                        // other than the marker is replaced by Unit, so only suspension changes
                        // the control path.
                        var sent = CoroutineBuilders.switchContext(
                            IoDispatcher.INSTANCE, MetricSendLambda(timer, processor, null, 21), this
                        )
                        if (sent !== CoroutineState.COROUTINE_SUSPENDED) {
                            sent = outcome
                        }
                        if (sent === suspended) {
                            outcome = suspended
                            return outcome
                        }
                    }
                    // Counters start only after every timer has been sent.
                    counters = com.moloco.sdk.acm.b.j.iterator()
                }
                var sent: Any?
                do {
                    // Both collections are cleared only after every timer and counter was sent; an
                    // exception part way leaves them intact. Example: two timers and one counter
                    // with no suspension make three sends in one run, then the clear.
                    if (!counters.hasNext()) {
                        com.moloco.sdk.acm.b.i.clear()
                        com.moloco.sdk.acm.b.j.clear()
                        return outcome
                    }
                    val counter = counters.next() as com.moloco.sdk.acm.d
                    val processor = com.moloco.sdk.acm.b.b
                    if (processor == null) {
                        CoreUtils.throwUninitialized("eventProcessor")
                        throw NullPointerException()
                    }
                    NullChecks.requireNonNull(counter)
                    target = counters
                    label = 2
                    DispatcherHolder.defaultDispatcher
                    sent = CoroutineBuilders.switchContext(
                        IoDispatcher.INSTANCE, MetricSendLambda(processor, counter, null, 20), this
                    )
                    if (sent !== CoroutineState.COROUTINE_SUSPENDED) {
                        sent = outcome
                    }
                } while (sent !== suspended)
                // Reached when a counter send suspended; the resume re-enters at label 2 with the
                // saved iterator and carries on with the next counter.
                outcome = suspended
                return outcome
            }
            13 -> {  // sends one counter
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    // Same guard as in kind 12: an unset b.b raises the uninitialized error before
                    // anything is sent.
                    val processor = com.moloco.sdk.acm.b.b
                    if (processor == null) {
                        CoreUtils.throwUninitialized("eventProcessor")
                        throw NullPointerException()
                    }
                    val counter = target as com.moloco.sdk.acm.d
                    label = 1
                    DispatcherHolder.defaultDispatcher
                    // One counter is sent on IoDispatcher; as in kind 12, only whether the send
                    // suspended affects the result.
                    val sent = CoroutineBuilders.switchContext(
                        IoDispatcher.INSTANCE, MetricSendLambda(processor, counter, null, 20), this
                    )
                    if ((if (sent !== suspended) outcome else sent) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            14 -> {  // sends one timer
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val processor = com.moloco.sdk.acm.b.b
                    if (processor == null) {
                        CoreUtils.throwUninitialized("eventProcessor")
                        throw NullPointerException()
                    }
                    val timer = target as com.moloco.sdk.acm.h
                    label = 1
                    DispatcherHolder.defaultDispatcher
                    // The timer is sent the same way, with MetricSendLambda taking the timer first
                    // and the processor second.
                    val sent = CoroutineBuilders.switchContext(
                        IoDispatcher.INSTANCE, MetricSendLambda(timer, processor, null, 21), this
                    )
                    if ((if (sent !== suspended) outcome else sent) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            15 -> {  // parse SDKInitResponse
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val body: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    body = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    // The log line is written on first entry only, before the body is read.
                    MolocoLogger.info("InitApi", "Successful Init")
                    val call = (target as HttpReply).call()
                    val factory = ReflectionSupport.factory
                    val byteArrayClass = ByteArray::class.java
                    val orCreateKotlinClass: KClass<*> = factory.getOrCreateKotlinClass(byteArrayClass)
                    // The body type is a ByteArray KClass plus, when ReflectionSupport.typeOf
                    // succeeds, its KType; a failure there is swallowed and type stays null.
                    try {
                        type = ReflectionSupport.typeOf(byteArrayClass)
                    } catch (_: Throwable) {
                    }
                    val typeInfo = BodyTypeInfo(orCreateKotlinClass, type)
                    label = 1
                    // receiveBody reads the reply body as that type and may suspend; the resumed
                    // body then arrives through the label 1 branch.
                    body = call.receiveBody(typeInfo, this)
                    if (body === suspended) {
                        return suspended
                    }
                }
                // A null body, direct or resumed, ends with this NullPointerException rather than
                // reaching the parser.
                if (body == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.ByteArray")
                }
                // A body of another type throws ClassCastException here, and errors from
                // SDKInitResponse.parseFrom propagate to the caller.
                return SDKInitResponse.parseFrom(body as ByteArray)
            }
            16 -> {  // waits until a network connection is available
                val service = target as com.moloco.sdk.internal.services.z
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                // Labels 0 and 1 share one path: each resume after the delay restarts the
                // connectivity check from the top.
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwIfFailure(result)
                do {
                    // The ConnectivityManager is fetched from service.a on every round, so each
                    // check sees the current active network.
                    val systemService = service.a.getSystemService("connectivity")
                    NullChecks.checkNotNull(
                        systemService,
                        "null cannot be cast to non-null type android.net.ConnectivityManager"
                    )
                    val cm = systemService as ConnectivityManager
                    val activeNetwork: Network? = cm.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(activeNetwork)
                        // An active network with any of transports 1, 0 or 3 ends the wait with
                        // true; the body never returns false. Example: no active network gives a
                        // log line, label 1 and a 100 ms delay, then the check again after the
                        // resume.
                        if (capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0) || capabilities.hasTransport(3))) {
                            return true
                        }
                    }
                    MolocoLogger.info("ConnectivityServiceImpl", "waiting because of no network connection")
                    // A delay that returns without suspending loops straight back to the check; a
                    // suspending delay makes the body return the marker.
                    label = 1
                } while (DelaySupport.delay(100L, this) !== suspended)
                return suspended
            }
            17 -> {
                var value: Any? = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    value = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val loader = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l
                    val vastLoader = loader.Z
                    val bid = loader.X
                    val adm = bid.a
                    val mtid = bid.d.b
                    // A null bid.d.b is replaced by "UNKNOWN_MTID" before the call.
                    val marketId = mtid ?: "UNKNOWN_MTID"
                    label = 1
                    // i receives the bid's adm, that id and false; its result or the marker passes
                    // through value as in kind 1.
                    val loaded = vastLoader.i(adm, marketId, false, this)
                    if (loaded !== value) {
                        value = loaded
                    }
                }
                return value
            }
            18 -> {  // emits a single null
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val collector = target as FlowCollector<Any?>
                    label = 1
                    // emit runs with this as its continuation, so a collector that suspends makes
                    // the body return the marker and resume into the label 1 branch.
                    if (suspend { collector.emit(null) }.startCoroutineUninterceptedOrReturn(continuation) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            19 -> {
                var value: Any? = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    value = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    // Both flows come from the target's h0 member: f0 and j0.
                    val handler = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.c).h0
                    val first = handler.f0
                    val second = handler.j0
                    val combiner = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0(3, null, 1)
                    // combine feeds the latest values of both flows to the e0 combiner; the
                    // combined flow and a ConditionLambda go to CoreUtils.firstMatching, whose
                    // result or marker is returned.
                    val combined = combine(first, second, combiner as suspend (Any?, Any?) -> Any?)
                    val condition = ConditionLambda(2, null, 20)
                    label = 1
                    val matched = CoreUtils.firstMatching(combined, condition, this)
                    if (matched !== value) {
                        value = matched
                    }
                }
                return value
            }
            20 -> {
                var value: Any? = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    value = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    // Same shape as kind 19, reading f0_2 and j0 from g0 and using different
                    // combiner and condition arguments.
                    val handler = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e).g0
                    val first = handler.f0_2
                    val second = handler.j0
                    val combiner = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0(3, null, 2)
                    val combined = combine(first, second, combiner as suspend (Any?, Any?) -> Any?)
                    val condition = ConditionLambda(2, null, 22)
                    label = 1
                    val matched = CoreUtils.firstMatching(combined, condition, this)
                    if (matched !== value) {
                        value = matched
                    }
                }
                return value
            }
            21 -> {  // emits Unit to the handler's event flow
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val out = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c).c
                    label = 1
                    // The handler's c receives Unit; if emit suspends, the resume arrives in the
                    // label 1 branch and the body finishes with Unit.
                    if (suspend { out.emit(Unit) }.startCoroutineUninterceptedOrReturn(continuation) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            22 -> {  // emits Unit to the handler's event flow
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    // Same body as kinds 21 and 23; only the kind number differs.
                    val out = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c).c
                    label = 1
                    if (suspend { out.emit(Unit) }.startCoroutineUninterceptedOrReturn(continuation) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            23 -> {  // emits Unit to the handler's event flow
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    // Same body as kinds 21 and 22; only the kind number differs.
                    val out = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c).c
                    label = 1
                    if (suspend { out.emit(Unit) }.startCoroutineUninterceptedOrReturn(continuation) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            24 -> {  // waits on VastActivity's event flow
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    // VastActivity.f0 is read statically, so every kind 24 run watches the same
                    // event flow.
                    val events = VastActivity.f0
                    val session = target as VastSession
                    val mapper = com.moloco.sdk.internal.ilrd.m(session, null, 10)
                    // Each event passes through the ilrd.m mapper built with this session, and
                    // CoreUtils.collectUntil consumes the mapped flow with the ConditionLambda;
                    // its result is dropped unless it is the marker.
                    val mapped = events.map { (mapper as suspend (Any?) -> Any?)(it) }
                    val condition = ConditionLambda(2, null, 23)
                    label = 1
                    if (CoreUtils.collectUntil(mapped, condition, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            25 -> {  // parses the VAST document
                var value: Any? = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                    value = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val input = target as XmlPullParser
                    label = 1
                    // k1.F reads from the parser with this as continuation; its result or the
                    // marker passes through value.
                    val parsed = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1.F(input, this)
                    if (parsed !== value) {
                        value = parsed
                    }
                }
                return value
            }
            26 -> {  // collects the ad's events; never completes normally
                val ad = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    // The ObjectRef gives the collector a mutable slot that persists across the
                    // elements it receives.
                    val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    // The flow comes from ad.h0.l() and is collected by templates.renderer.d,
                    // which also receives the ad.
                    val flow: Flow<*> = ad.h0.l()
                    val collector = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.d(1, ref, ad)
                    label = 1
                    if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation) === suspended) {
                        return suspended
                    }
                }
                // Both a direct return from collect and a label 1 resume end in this throw, so the
                // body has no normal result; invoke returns the marker for kind 26 on that basis.
                throw KotlinNothingValueException()
            }
            27 -> {  // runs on the main dispatcher
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    DispatcherHolder.defaultDispatcher
                    val dispatcher = MainDispatcherHolder.dispatcher
                    val companion = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h
                    val block = MainThreadLambda(companion, null, 20)
                    label = 1
                    // MainThreadLambda runs the companion's work on the main dispatcher; this body
                    // waits for it and then returns Unit.
                    if (CoroutineBuilders.switchContext(dispatcher, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            28 -> {  // runs on the main dispatcher
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    DispatcherHolder.defaultDispatcher
                    val dispatcher = MainDispatcherHolder.dispatcher
                    val decoration = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b
                    val block = MainThreadLambda(decoration, null, 21)
                    label = 1
                    // Same pattern for the decoration target, with MainThreadLambda kind 21.
                    if (CoroutineBuilders.switchContext(dispatcher, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {  // runs on the main dispatcher
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    DispatcherHolder.defaultDispatcher
                    val dispatcher = MainDispatcherHolder.dispatcher
                    val linear = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f
                    val block = MainThreadLambda(linear, null, 22)
                    label = 1
                    // Same pattern for the linear target; this branch serves kind 29 and any kind
                    // outside 0 to 28.
                    if (CoroutineBuilders.switchContext(dispatcher, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}

/**
 * The worker's result future. work-runtime-ktx 2.8.1 keeps it internal to its module, so it is
 * read by reflection on the served class (as ActionRunnable reads ConstraintTrackingWorker's).
 */
@Suppress("UNCHECKED_CAST")
private fun workerFuture(worker: CoroutineWorker): SettableFuture<ListenableWorker.Result> {
    // The field is looked up on CoroutineWorker's class rather than worker.javaClass, since
    // getDeclaredField only sees fields declared by that exact class; this keeps subclasses of
    // CoroutineWorker working.
    try {
        val field = CoroutineWorker::class.java.getDeclaredField("future")
        // Needed because the field is not public; without it, get throws IllegalAccessException.
        field.isAccessible = true
        return field.get(worker) as SettableFuture<ListenableWorker.Result>
    } catch (e: ReflectiveOperationException) {
        // A missing field or denied access reaches the caller as IllegalStateException wrapping
        // the reflective exception.
        throw IllegalStateException(e)
    }
}
