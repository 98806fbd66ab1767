/*
 * Runs one of several suspend bodies chosen by kind, casting arg and receiver to the types that
 * branch expects. A mismatched pair throws ClassCastException. Branch 0 runs a request and wraps
 * its outcome in a Pair. Branch 1 decides whether the cached bid token can be returned, records
 * metrics through the recorder, and keeps at most one background refresh job in service.f. Branch
 * 2 passes a new token to the status source. The remaining branches apply a filter to a bitmap or
 * map a view and hand the result to an output.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.launch

class BidTokenSuspendLambda(
  private val arg: Any?,
  private val receiver: Any?,
  private val kind: Int,
) {
  /**
   * Selects branch 0, with the executor as receiver and no arg.
   */
  constructor(executor: RequestExecutor) : this(null, executor, 0)

  suspend fun invokeSuspend(): Any? {
    // Kinds 0 through 5 have their own branches; any other value, negatives included, falls to the
    // final branch.
    when (kind) {
      0 -> {
        // A failed request is reported as a failure result that carries the current code.
        val dispatcher = receiver as RequestExecutor
        return try {
          val payload = dispatcher.performRequest(true)
          // The second element is true on both paths, so only the type of the first element tells
          // success from failure.
          Pair(payload, true)
        } catch (t: Throwable) {
          // The code is read after the failure is caught, so it reflects the state at that moment.
          val code = dispatcher.codeSource().readCode()
          Pair(FailureResult(t, code), true)
        }
      }
      1 -> {
        // Returns the cached bid token unless it needs a refresh; an expiring token is also refreshed in the background.
        val metricsRecorder = receiver as com.moloco.sdk.acm.recorder.c
        val service = arg as com.moloco.sdk.internal.services.bidtoken.y
        val statusSource = service.c_3
        com.moloco.sdk.internal.services.bidtoken.y.d("[Thread: " + Thread.currentThread().getName() + "] Acquired lock, fetching status of current token")
        val status = statusSource.b()
        com.moloco.sdk.internal.services.bidtoken.y.c(service, "[Thread: " + Thread.currentThread().getName() + "] bidToken status: " + status)
        // Only these two statuses serve the cached token; every other status goes on to the fetch
        // at the end of the branch.
        if (status == com.moloco.sdk.internal.services.bidtoken.b.EXPIRING || status == com.moloco.sdk.internal.services.bidtoken.b.NO_REFRESH_NEEDED) {
          val cachedMetric = com.moloco.sdk.acm.d("sbt_cached")
          cachedMetric.a("result", "true")
          cachedMetric.a("initial_fetch", "false")
          cachedMetric.a("expiring", if (status == com.moloco.sdk.internal.services.bidtoken.b.EXPIRING) "true" else "false")
          metricsRecorder.a(cachedMetric)
          val cached = statusSource.e0 as com.moloco.sdk.internal.services.bidtoken.m
          if (status == com.moloco.sdk.internal.services.bidtoken.b.EXPIRING) {
            com.moloco.sdk.internal.services.bidtoken.y.c(service, "[Thread: " + Thread.currentThread().getName() + "] bidToken is expiring, returning cached, and refreshing async")
            com.moloco.sdk.internal.services.bidtoken.y.d("[Thread: " + Thread.currentThread().getName() + "] Refreshing token async")
            val asyncMetric = com.moloco.sdk.acm.d("sbt_async_fetch")
            // The metric records whether a refresh job was already active; the same check below
            // decides whether to launch one.
            val isAsync = service.f?.isActive == true
            asyncMetric.a("async", isAsync.toString())
            metricsRecorder.a(asyncMetric)
            if (service.f?.isActive == true) {
              com.moloco.sdk.internal.services.bidtoken.y.d("[Thread: " + Thread.currentThread().getName() + "] Async refresh already in progress. Returning")
            } else {
              com.moloco.sdk.internal.services.bidtoken.y.d("[Thread: " + Thread.currentThread().getName() + "] Scheduling to fetch token from server")
              // Storing the job in service.f makes later calls see it as active and skip launching
              // a duplicate. Launch returns at once, so the cached token is returned without
              // waiting for the refresh.
              service.f = service.b_3.launch {
                val coroutine = TokenRefreshSuspendLambda(service, metricsRecorder, null, 26)
                coroutine.invokeSuspend()
              }
            }
          } else {
            com.moloco.sdk.internal.services.bidtoken.y.c(service, "[Thread: " + Thread.currentThread().getName() + "] bidToken doesn't need refresh, returning cached")
          }
          return cached
        }
        com.moloco.sdk.internal.services.bidtoken.y.d("[Thread: " + Thread.currentThread().getName() + "] bidToken needs refresh, fetching new token")
        val fetcher = com.moloco.sdk.internal.services.bidtoken.f.b
        // Any other status waits here for service.a and returns its result directly instead of the
        // cache.
        return service.a(metricsRecorder, fetcher, false, false)
      }
      2 -> {
        val statusSource = (arg as com.moloco.sdk.internal.services.bidtoken.y).c_3
        // The new token is taken from the wrapper's a field and must be an m, or the cast throws.
        val newToken = (receiver as com.moloco.sdk.internal.a0).a as com.moloco.sdk.internal.services.bidtoken.m
        statusSource.h(newToken)
        return kotlin.Unit
      }
      3 -> {
        // Branches 3 and 5 are parallel: each obtains a filter from its processor, runs it on the
        // bitmap and returns the filter's result.
        val filter = io.bidmachine.rendering.internal.meanbackground.j.a(arg as io.bidmachine.rendering.internal.meanbackground.j)
        val bitmap = receiver as Bitmap
        return filter.a(bitmap)
      }
      4 -> {
        val processor = arg as io.bidmachine.rendering.internal.meanbackground.j
        val output = io.bidmachine.rendering.internal.meanbackground.j.d(processor)
        // The view is mapped through c(processor), and the mapped value goes to the output from
        // d(processor); branch 6 follows the same steps with k.
        val mapped = io.bidmachine.rendering.internal.meanbackground.j.c(processor).a(receiver as View)
        return output.b(mapped)
      }
      5 -> {
        val filter = io.bidmachine.rendering.internal.meanbackground.k.a(arg as io.bidmachine.rendering.internal.meanbackground.k)
        val bitmap = receiver as Bitmap
        return filter.a(bitmap)
      }
      else -> {
        val processor = arg as io.bidmachine.rendering.internal.meanbackground.k
        val output = io.bidmachine.rendering.internal.meanbackground.k.e(processor)
        val mapped = io.bidmachine.rendering.internal.meanbackground.k.d(processor).a(receiver as View)
        return output.b(mapped)
      }
    }
  }
}
