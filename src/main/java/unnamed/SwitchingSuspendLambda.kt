/*
 * Packs ten small suspend bodies into one class, chosen by kind: 0 to 8 each have their own
 * branch, and any other value runs the last one. create copies kind and target into a fresh
 * instance and takes the boolean either from the captured flag or from the incoming value,
 * depending on the kind. invoke builds such an instance and runs invokeSuspend on it at once, so
 * no body ever suspends and every call returns Unit. Each body first rethrows a failed result,
 * then casts target to the type its kind expects and acts on it with flag.
 */
package unnamed

import android.app.Activity
import com.appodeal.ads.analytics.AppodealAnalytics
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.utils.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/**
 * Suspend block shared by several call sites; [kind] selects which body runs,
 * [target] holds the captured receiver and [flag] the boolean argument.
 */
class SwitchingSuspendLambda : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed per instance and read by create, invoke and invokeSuspend alike; an instance made with
     * kind 12 runs the last branch, and create rebuilds it with kind 9.
     */
    @JvmField
    val kind: Int

    /**
     * Cast to a different type in each branch, so a target of the wrong type for its kind fails
     * with ClassCastException.
     */
    @JvmField
    var target: Any? = null

    @JvmField
    var flag: Boolean = false

    /**
     * Passes 2 to the base constructor because the lambda takes two arguments: the value and the
     * continuation.
     */
    constructor(target: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, flag: Boolean, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * Always gives kind 7, with the activity as target.
     */
    constructor(flag: Boolean, activity: Activity, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.kind = 7
        this.flag = flag
        this.target = activity
    }

    /**
     * Always gives kind 0 and leaves target null until create stores the incoming value there.
     */
    constructor(flag: Boolean, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.kind = 0
        this.flag = flag
    }

    /**
     * Kind 0 turns value into the target and keeps the captured flag; kinds 1, 3, 4, 5, 6 and 9
     * keep target and take flag from value, which must be a Boolean; kinds 2, 7 and 8 ignore
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val completion = continuation as Continuation<Any?>
        when (kind) {
            0 -> {
                val lambda = SwitchingSuspendLambda(flag, completion)
                lambda.target = value
                return lambda
            }
            1 -> {
                val lambda = SwitchingSuspendLambda(target, completion, 1)
                lambda.flag = value as Boolean
                return lambda
            }
            2 -> return SwitchingSuspendLambda(target, flag, completion, 2)
            3 -> {
                val lambda = SwitchingSuspendLambda(target, completion, 3)
                lambda.flag = value as Boolean
                return lambda
            }
            4 -> {
                val lambda = SwitchingSuspendLambda(target, completion, 4)
                lambda.flag = value as Boolean
                return lambda
            }
            5 -> {
                val lambda = SwitchingSuspendLambda(target, completion, 5)
                lambda.flag = value as Boolean
                return lambda
            }
            6 -> {
                val lambda = SwitchingSuspendLambda(target, completion, 6)
                lambda.flag = value as Boolean
                return lambda
            }
            7 -> return SwitchingSuspendLambda(flag, target as Activity, completion)
            8 -> return SwitchingSuspendLambda(target, flag, completion, 8)
            else -> {
                val lambda = SwitchingSuspendLambda(target, completion, 9)
                lambda.flag = value as Boolean
                return lambda
            }
        }
    }

    /**
     * Returns Unit and discards what invokeSuspend returns; p2 must be a continuation and, for the
     * Boolean kinds, p1 a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val lambda = create(p1, p2 as Continuation<Any?>) as SwitchingSuspendLambda
                lambda.invokeSuspend(Unit)
                return Unit
            }
            1 -> {
                val value = p1 as Boolean
                val lambda = SwitchingSuspendLambda(target, p2 as Continuation<Any?>, 1)
                lambda.flag = value
                lambda.invokeSuspend(Unit)
                return Unit
            }
            2 -> {
                val lambda = SwitchingSuspendLambda(target, flag, p2 as Continuation<Any?>, 2)
                lambda.invokeSuspend(Unit)
                return Unit
            }
            3 -> {
                val lambda = create(p1 as Boolean, p2 as Continuation<Any?>) as SwitchingSuspendLambda
                lambda.invokeSuspend(Unit)
                return Unit
            }
            4 -> {
                val lambda = create(p1 as Boolean, p2 as Continuation<Any?>) as SwitchingSuspendLambda
                lambda.invokeSuspend(Unit)
                return Unit
            }
            5 -> {
                val lambda = create(p1 as Boolean, p2 as Continuation<Any?>) as SwitchingSuspendLambda
                lambda.invokeSuspend(Unit)
                return Unit
            }
            6 -> {
                val lambda = create(p1 as Boolean, p2 as Continuation<Any?>) as SwitchingSuspendLambda
                lambda.invokeSuspend(Unit)
                return Unit
            }
            7 -> {
                val lambda = create(p1, p2 as Continuation<Any?>) as SwitchingSuspendLambda
                lambda.invokeSuspend(Unit)
                return Unit
            }
            8 -> {
                val lambda = create(p1, p2 as Continuation<Any?>) as SwitchingSuspendLambda
                lambda.invokeSuspend(Unit)
                return Unit
            }
            else -> {
                val lambda = create(p1 as Boolean, p2 as Continuation<Any?>) as SwitchingSuspendLambda
                lambda.invokeSuspend(Unit)
                return Unit
            }
        }
    }

    /**
     * No branch suspends, so this returns Unit in every case.
     */
    @Suppress("ACCIDENTAL_OVERRIDE")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val attributes = (target as RequestBuilder).attributes
                val key = RequestAttributeKeys.flagKey
                val value = flag
                // computeIfAbsent keeps any value already under the key, so the flag is written
                // only the first time.
                attributes.computeIfAbsent(key) { value }
            }
            1 -> {
                val tracker = target as com.appodeal.ads.d4
                ResultUtils.throwOnFailure(result)
                val foreground = flag
                logInternal(
                    "AdLifecycleTracker",
                    com.appodeal.ads.adapters.bidon.interstitial.a::class.let {
                        com.applovin.mediation.adapters.a.l("Application state changed: foreground=", foreground)
                    }
                )
                if (foreground) {
                    // The current time is stored on each foreground signal, even when the resume
                    // work below is skipped.
                    tracker.d = System.currentTimeMillis()
                    // getAndSet(false) lets only one caller pass while g is true; a second
                    // foreground signal finds false and skips the resume work until g is set true
                    // again.
                    if ((tracker.g as AtomicBoolean).getAndSet(false)) {
                        Log.log("SDK", "Resume")
                        AppodealAnalytics.INSTANCE.internalEvent(com.appodeal.ads.i(23))
                        val iterator = (com.appodeal.ads.w0.i.value as List<*>).iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as com.appodeal.ads.x).y()
                        }
                        CoroutineBuilders.launch(tracker.a, null, null, com.appodeal.ads.x3(tracker, null, 1), 3)
                    }
                } else {
                    // Cancelling the earlier job before storing a new one means c holds at most
                    // one job started from this branch.
                    val job = tracker.c
                    if (job != null) {
                        job.cancel(null)
                    }
                    tracker.c = CoroutineBuilders.launch(
                        tracker.a,
                        DispatcherHolder.defaultDispatcher,
                        null,
                        com.appodeal.ads.x3(tracker, null, 0),
                        2
                    )
                }
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                val form = target as com.appodeal.consent.form.l
                val name = form.b
                val dismissed = flag
                // The log text puts the form's name b and the flag together, for example "[main] -
                // onConsentFormDismissed called with result: true".
                io.sentry.config.A("[" + name + "] - onConsentFormDismissed called with result: " + dismissed, null)
                val holder = form.h_2
                holder.a(null)
                // Runs the dismissal callback with the flag before the static d(form) call that
                // follows.
                form.d.invoke(dismissed)
                com.appodeal.consent.form.l.d(form)
            }
            3 -> {
                ResultUtils.throwOnFailure(result)
                val value = flag
                val state = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y).X
                // Writes the flag straight into the state holder X of the target.
                state.value = value
            }
            4 -> {
                ResultUtils.throwOnFailure(result)
                val value = flag
                val state = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z).A0
                state.value = value
            }
            5 -> {
                ResultUtils.throwOnFailure(result)
                // The flag is joined into a script call, so true yields
                // "mraidbridge.setIsViewable(true)".
                val viewable = flag
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l).h0
                    .f("mraidbridge.setIsViewable(" + viewable + ")")
            }
            6 -> {
                ResultUtils.throwOnFailure(result)
                val viewable = flag
                // Builds the same script text as kind 5, but hands it to b on the bridge e instead
                // of f on h0.
                val bridge = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.a).e
                bridge.b("mraidbridge.setIsViewable(" + viewable + ")")
            }
            7 -> {
                ResultUtils.throwOnFailure(result)
                // A false flag does nothing here.
                if (flag) {
                    io.sentry.config.v(target as Activity)
                }
            }
            8 -> {
                ResultUtils.throwOnFailure(result)
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.h).b(flag)
            }
            else -> {
                // target, i0 and w0 are read before the result is checked, so a target of the
                // wrong type fails here before a failed result is rethrown.
                val linear = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f
                val text = linear.i0
                val events = linear.w0
                ResultUtils.throwOnFailure(result)
                // The flag picks the list: true sends the URLs in f and false those in e, each
                // with the position z0, which may be null, and the text i0.
                if (flag) {
                    val position: Int? = linear.z0
                    val urls = events.f
                    // A null list means there is nothing to send for that case, so the call is
                    // skipped.
                    if (urls != null) {
                        events.k.a(urls as List<*>, null, position, text)
                    }
                } else {
                    val position: Int? = linear.z0
                    val urls = events.e
                    if (urls != null) {
                        events.k.a(urls as List<*>, null, position, text)
                    }
                }
            }
        }
        return Unit
    }
}
