/*
 * TimedTaskRunner keeps a delay and two untyped slots, primary and secondary, and each method
 * casts them to its own types, so the constructor arguments must match the method that will be
 * called. run waits, runs one task and then removes it from its manager. runWithScope and
 * runWithAssetProvider start one async job per list item and await all of them. loadAd starts the
 * main load and the extension-asset load at the same time, combines their results into rendererAd
 * and reports the outcome to adRequester.
 */
package unnamed

import com.appodeal.ads.m1
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.a0
import com.moloco.sdk.internal.b0
import com.moloco.sdk.internal.z
import com.moloco.sdk.internal.publisher.nativead.model.e
import com.moloco.sdk.internal.publisher.d0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a as VastRenderA
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z as VastZ
import io.bidmachine.util.taskmanager.SuspendCancellableTask
import io.sentry.config.m
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

internal class TimedTaskRunner(
    private val delayMillis: Long,
    private val primary: Any?,
    private val secondary: Any?,
) {

    // Runs the task after the delay; failures of the task itself are ignored,
    // and the task is always removed from its manager afterwards.
    suspend fun run(scope: CoroutineScope) {
        // Both casts happen before the try, so a wrong constructor argument throws here and
        // cancelTask is never reached.
        val task = primary as Runnable
        @Suppress("TooGenericExceptionCaught")
        val manager = secondary as CoroutineTaskManager
        try {
            // A zero or negative delay skips the wait.
            if (delayMillis > 0L) {
                delay(delayMillis)
            }
            @Suppress("TooGenericExceptionCaught")
            try {
                if (task is SuspendCancellableTask) {
                    // Suspending tasks run inside the caller's coroutine context; plain tasks run
                    // synchronously.
                    task.runSuspend(scope.coroutineContext)
                } else {
                    task.run()
                }
            } catch (ignored: Throwable) {
            }
        } finally {
            @Suppress("TooGenericExceptionCaught")
            try {
                // This runs in finally, so the task is removed even when the delay or the task is
                // cancelled. Errors from cancelTask are swallowed.
                manager.cancelTask(task)
            } catch (ignored: Throwable) {
            }
        }
    }

    suspend fun runWithScope(scope: kotlinx.coroutines.CoroutineScope): List<Pair<e, Any?>> {
        val items = primary as List<e>
        val jobs = items.map { item ->
            scope.async {
                // Each item gets its own runner with the same delay and secondary, so secondary
                // must be the Lazy that loadNative casts to.
                TimedTaskRunner(delayMillis, item, secondary).loadNative()
            }
        }
        // awaitAll returns results in input order; three items give three pairs in the same order.
        // It fails if any job fails.
        return jobs.awaitAll()
    }

    suspend fun runWithAssetProvider(scope: CoroutineScope): List<Any?> {
        val items = primary as List<e>
        val provider = secondary as AssetProvider
        val jobs = items.map { item ->
            @Suppress("UNCHECKED_CAST")
            scope.async(
                block = AssetLoadTask(item, provider, delayMillis, null, 4) as suspend CoroutineScope.() -> Any?,
            )
        }
        return jobs.awaitAll()
    }

    suspend fun loadNative(): Pair<e, Any?> {
        val item = primary as e
        // The item is paired with its result so callers can match outputs to inputs.
        return item to d0.n(item, secondary as Lazy<*>, delayMillis)
    }

    suspend fun loadVast(source: y) {
        val vastLoader = primary as VastZ
        y.b(source)
        val listener = VastZ.d(vastLoader)
        // Nothing happens without a listener; the delay is passed to listener.a rather than
        // awaited here.
        if (listener != null) {
            val adRequester = secondary as f
            listener.a(delayMillis, m1(18, adRequester, vastLoader))
        }
    }

    suspend fun loadAd(
        scope: kotlinx.coroutines.CoroutineScope,
        adRequester: f,
        rendererAd: l,
    ) {
        // If g0 already holds an a0, no loading happens and adRequester.a() is called at once.
        if (rendererAd.g0 !is a0) {
            @Suppress("UNCHECKED_CAST")
            val mainAdLoadJob = scope.async(
                block = AdLoadTask(delayMillis, rendererAd, null, 3) as suspend CoroutineScope.() -> b0,
            )
            // The safe-call chain yields null when any link is null, and k still receives that
            // null.
            val baseAssets: l0? =
                rendererAd.X.d.a?.i?.m()
            @Suppress("UNCHECKED_CAST")
            val extensionAssetsDeferred: Deferred<l0> = scope.async(
                block = k(delayMillis, baseAssets, rendererAd, null, 0) as suspend CoroutineScope.() -> l0,
            )
            // Only a timeout is caught here; the extension job was started first, so both loads
            // overlap.
            val mainAdLoadResult: b0 = try {
                mainAdLoadJob.await()
            } catch (e: TimeoutCancellationException) {
                MolocoLogger.debug("VastAdLoad", "main VAST ad didn't load due to timeout")
                // The extension result is no longer needed, so it is cancelled. g0 records the
                // timeout before adRequester is told.
                extensionAssetsDeferred.cancel(null)
                val cancelReason = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.VAST_AD_LOAD_INTERNAL_TIMEOUT_ERROR
                rendererAd.g0 = z(cancelReason)
                adRequester.c(cancelReason)
                return
            }
            if (mainAdLoadResult is a0) {
                val vastAd: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a =
                    mainAdLoadResult.a as VastRenderA
                // Extension assets are awaited only after the main ad succeeds, then merged into
                // it by a.a.
                val extensionAssets = extensionAssetsDeferred.await()
                val vastAdWithExtensions = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a.a(vastAd, extensionAssets)
                rendererAd.g0 = a0(vastAdWithExtensions)
                // h0 is set after g0 holds the merged ad, so readers of h0 see the final value.
                rendererAd.h0.value = true
                adRequester.a()
                return
            }
            if (mainAdLoadResult is z) {
                // On failure, l.b takes over with the still-pending extension job and the error.
                l.b(rendererAd, extensionAssetsDeferred, adRequester, mainAdLoadResult.a as c)
                return
            }
            // This is reached only if the result is neither a0 nor z.
            throw NoWhenBranchMatchedException()
        }
        adRequester.a()
    }
}
