/*
 * Invokes the kind-switch suspend lambdas directly, each built with an integer or flag that picks
 * which steps run, and checks what those steps leave behind on requests, task schedulers,
 * recorders, worker futures, buffers and downloaded files. Most tests pass a Continuation that
 * drops whatever it receives and read any value from what invoke returns. Tests that need
 * concurrency run inside runBlocking and coroutineScope, so every launched child finishes or is
 * cancelled before the assertions after the scope.
 */
package unnamed

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import io.bidmachine.util.visibilitytracking.VisibilityTrackerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The kind-switch suspend lambdas run their kind's steps when invoked. */
@RunWith(RobolectricTestRunner::class)
class SuspendLambdasTest {
    /**
     * Its resume callback does nothing; it fills the continuation parameter where the resumption
     * itself is not observed.
     */
    private val ignored = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun expectSuccessAttributeIsSetOnceOnARequest() {
        val request = RequestBuilder()
        SwitchingSuspendLambda(true, ignored).invoke(request, ignored)
        SwitchingSuspendLambda(false, ignored).invoke(request, ignored)
        // Invoking with true and then false leaves the attribute true, so the second invocation
        // does not overwrite the first.
        assertEquals(true, request.attributes[RequestAttributeKeys.flagKey])
    }

    @Test
    fun scheduledTaskRunsAfterItsDelayAndIsRemovedEvenWhenItFails() = runBlocking {
        val ran = ArrayList<String>()
        lateinit var manager: CoroutineTaskManager
        // coroutineScope waits for both scheduled tasks, and the throwing task does not fail the
        // scope, so the manager contains the failure.
        coroutineScope {
            manager = CoroutineTaskManager(this)
            manager.schedule(Runnable { ran.add("plain") }, 20)
            manager.schedule(Runnable { throw IllegalStateException("task failed") }, 0)
            // Both tasks are counted while pending, before either delay has run.
            assertEquals(2, manager.taskCount)
            assertTrue(ran.isEmpty())
        }
        assertEquals(listOf("plain"), ran)
        // The failed task is removed as well, leaving zero.
        assertEquals(0, manager.taskCount)
    }

    @Test
    fun vastAdLoadsWithItsExtensionAssetsBeforeSuccessIsReported() = runBlocking {
        val vastAd = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a(null)
        val response = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l.Response(null)
        val ad = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l.Bid(response) { com.moloco.sdk.internal.a0(vastAd) })
        val requester = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f()
        TimedTaskRunner(1000, null, null).loadAd(this, requester, ad)
        assertEquals(listOf<Any>("loaded"), requester.outcomes)
        assertTrue(ad.g0 is com.moloco.sdk.internal.a0 && ad.h0.value)
    }

    @Test
    fun bidTokenIsFetchedOnceThenServedFromCache() = runBlocking {
        val service = com.moloco.sdk.internal.services.bidtoken.y(this)
        val recorder = com.moloco.sdk.acm.recorder.c()
        // Two lambdas over the same service: the second must return the very same object, and the
        // recorder must hold only one event, named sbt_cached.
        val fetched = BidTokenSuspendLambda(service, recorder, 1).invokeSuspend()
        val cached = BidTokenSuspendLambda(service, recorder, 1).invokeSuspend()
        assertSame(fetched, cached)
        assertEquals(listOf("sbt_cached"), recorder.recorded.map { (it as com.moloco.sdk.acm.d).name })
    }

    @Test
    fun interruptibleBlockReturnsItsValueAndIsInterruptedByCancellation() = runBlocking {
        // Kind 5 runs the block and returns its value.
        val value = MultiActionSuspendLambda(null, InterruptibleBlock { "done" }, null, 5).invoke(this, ignored)
        assertEquals("done", value)

        val started = System.currentTimeMillis()
        var outcome: Throwable? = null
        // Dispatchers.IO gives the blocking sleep its own thread, so the runBlocking thread stays
        // free to cancel it.
        val job = launch(Dispatchers.IO) {
            outcome = runCatching {
                MultiActionSuspendLambda(null, InterruptibleBlock { Thread.sleep(10_000); "late" }, null, 5).invoke(this, ignored)
            }.exceptionOrNull()
        }
        delay(200)
        // Cancellation must interrupt the sleeping thread; the 5-second bound shows the 10-second
        // sleep was not waited out.
        job.cancel()
        job.join()
        assertTrue(outcome is java.util.concurrent.CancellationException)
        assertTrue(System.currentTimeMillis() - started < 5_000)
    }

    @Test
    fun impressionRevenueIsReportedPerThousandToRequestCallbacks() {
        val reported = ArrayList<Any?>()
        val callbacks = object : com.appodeal.ads.AppodealRequestCallbacks {
            override fun onWaterfallStart(adType: String) {}
            override fun onWaterfallFinish(adType: String, result: Any?, isShown: Boolean) {}
            override fun onImpression(adType: String, demandSource: String?, adUnitName: String?, revenue: Double) {
                reported.addAll(listOf(adType, demandSource, adUnitName, revenue))
            }
        }
        // Revenue of 0.0025 is reported multiplied by 1,000 as 2.5, and ad type 3 is reported as
        // "Interstitial".
        val revenue = com.appodeal.ads.revenue.RevenueInfo(3, "network", "unit", 0.0025)
        MultiActionSuspendLambda(com.appodeal.ads.e4(callbacks), revenue, null, 16).invoke(null, ignored)
        assertEquals(listOf("Interstitial", "network", "unit", 2.5), reported)
    }

    @Test
    fun zipPairsTheTwoFlowsUntilTheShorterEnds() = runBlocking {
        val zipped = ArrayList<Any?>()
        coroutineScope {
            // The pairs come out as "1a" and "2b", with the second flow's item first; pairing
            // stops when the two-item flow ends, so 3 is never used.
            SuspendStepRunner().runZip(this, flowOf("a", "b"), flowOf(1, 2, 3), FlowCollector { zipped.add(it) }) { x, y -> "$x$y" }
        }
        assertEquals(listOf("1a", "2b"), zipped)
    }

    @Test
    fun migrationsThatApplyRunInOrderAndQueueTheirCleanUps() = runBlocking {
        val cleaned = ArrayList<String>()
        fun migration(name: String, applies: Boolean) = object : StoreMigration<Any?> {
            override suspend fun shouldMigrate(currentData: Any?) = applies
            override suspend fun migrate(currentData: Any?): Any? = "$currentData+$name"
            override suspend fun cleanUp() {
                cleaned.add(name)
            }
        }
        val cleanUps = ArrayList<suspend () -> Unit>()
        val migrated = SuspendStepRunner().runMigrations(
            listOf(migration("a", true), migration("b", false), migration("c", true)), cleanUps, "data")
        // runMigrations only queues the clean-ups; running them here is what fills cleaned.
        cleanUps.forEach { it() }
        assertEquals("data+a+c", migrated)
        assertEquals(listOf("a", "c"), cleaned)
    }

    @Test
    fun aNewerMutationCancelsTheOneUnderWay() = runBlocking {
        val guard = MutationGuard()
        coroutineScope {
            // The first call holds the guard inside a 10-second delay.
            val first = async { SuspendStepRunner().runLocked(this, guard) { delay(10_000); "first" } }
            // 50 ms lets the first call get under way before the second arrives.
            delay(50)
            val second = async { SuspendStepRunner().runLocked(this, guard) { "second" } }
            assertEquals("second", second.await())
            assertTrue(first.isCancelled)
        }
    }

    @Test
    fun aViewWithNoLifecycleIsTrackedAsNotVisible() = runBlocking {
        val tracker = VisibilityTrackerImpl()
        // Starting from visible makes the change to false observable.
        tracker.visibleState.value = true
        // A bare View built from the application and never attached, so it has no lifecycle.
        VisibilityObserverLambda(tracker, android.view.View(RuntimeEnvironment.getApplication())).invoke(true)
        assertFalse(tracker.visibleState.value)
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @Test
    fun aWorkersResultOrFailureCompletesItsFuture() = runBlocking {
        // Runs every task on the calling thread, so the worker's future is settled before invoke
        // returns.
        val direct = java.util.concurrent.Executor { it.run() }
        val tasks = object : TaskExecutor {
            override fun getMainThreadExecutor() = direct
            override fun getSerialTaskExecutor() = SerialExecutorImpl(direct)
        }
        // A CoroutineWorker whose doWork returns or throws whatever work gives; the progress and
        // foreground updaters hand back futures that are never completed.
        fun worker(work: () -> ListenableWorker.Result) = object : CoroutineWorker(RuntimeEnvironment.getApplication(),
            WorkerParameters(java.util.UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
                0, 0, direct, tasks, WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })) {
            override suspend fun doWork() = work()
        }
        val done = worker { ListenableWorker.Result.success() }
        ResumableLambda(done, null, 2).invoke(this, ignored)
        assertEquals(ListenableWorker.Result.success(), done.future.get())
        val failed = worker { throw IllegalStateException("no work") }
        ResumableLambda(failed, null, 2).invoke(this, ignored)
        // A failure in doWork surfaces from future.get as an ExecutionException whose cause is the
        // thrown exception.
        assertTrue(runCatching { failed.future.get() }.exceptionOrNull()?.cause is IllegalStateException)
    }

    @Test
    fun pendingTimersAndCountersAreSentThenCleared() = runBlocking {
        val recorder = com.moloco.sdk.acm.recorder.c()
        // Assigned before the run and reset to null after it, so the recorder is not left behind
        // for other tests.
        com.moloco.sdk.acm.b.b = recorder
        val timer = com.moloco.sdk.acm.h("load_time")
        val counter = com.moloco.sdk.acm.d("load_count")
        com.moloco.sdk.acm.b.i.add(timer)
        com.moloco.sdk.acm.b.j.add(counter)
        @Suppress("UNCHECKED_CAST")
        (ResumableLambda(2, null, 12) as suspend CoroutineScope.() -> Any?).invoke(this)
        com.moloco.sdk.acm.b.b = null
        assertEquals(listOf<Any>(timer, counter), recorder.recorded)
        // Both pending lists are emptied once their items are sent.
        assertTrue(com.moloco.sdk.acm.b.i.isEmpty() && com.moloco.sdk.acm.b.j.isEmpty())
    }

    @Test
    fun sourceIsReadUntilEnoughIsBufferedAndClosedAtItsEnd() = runBlocking {
        val enough = SourceReader(okio.Buffer().writeUtf8("abc"), okio.Buffer(), Job())
        // A need of 2 bytes is met by the 3-byte source, which arrives whole in one read, so
        // reading stops with the output still open.
        ResumableLambda(enough, 2, null).invoke(this, ignored)
        assertEquals(3L, enough.buffer.size)
        assertFalse(enough.output.isCompleted)

        val ended = SourceReader(okio.Buffer().writeUtf8("abc"), okio.Buffer(), Job())
        // A need of 8 bytes cannot be met, so the source is read to its end and the output is
        // completed with a closed status.
        ResumableLambda(ended, 8, null).invoke(this, ignored)
        assertEquals(3L, ended.buffer.size)
        assertTrue(ended.output.isCompleted && ended.status is ClosedStatus)
    }

    @Test
    fun aVideoDownloadCutShortIsDownloadedAgainNextTime() = runBlocking {
        // A loopback server: its first answer breaks off after 500 bytes, its second has all 1000.
        val server = java.net.ServerSocket(0, 2, java.net.InetAddress.getLoopbackAddress())
        // Answers two connections in turn: first the cut-short answer, then the whole one.
        val serving = Thread {
            for (whole in listOf(false, true)) server.accept().use { socket ->
                val request = socket.getInputStream().bufferedReader()
                // Reads the request headers up to the blank line before answering.
                while (request.readLine().isNotEmpty()) {}
                // The chunked answer starts a chunk but sends only 500 bytes and no final chunk,
                // so the client sees the body break off.
                val header = if (whole) "Content-Length: 1000\r\n\r\n" else "Transfer-Encoding: chunked\r\n\r\n3e8\r\n"
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\n$header".toByteArray() + ByteArray(if (whole) 1000 else 500))
            }
        }.apply { start() }
        val video = com.appodeal.ads.VideoData.Remote("http://127.0.0.1:${server.localPort}/v.mp4")
        val downloader = com.appodeal.ads.nativead.downloader.d(lazyOf(com.appodeal.ads.nativead.downloader.j(RuntimeEnvironment.getApplication())))
        val cut = MultiActionSuspendLambda(video, downloader, null, 18).invoke(this, ignored) as Result<*>
        // The cut-short body must make the first call fail, so the second call has to fetch the
        // file again and get all 1,000 bytes.
        assertTrue(cut.isFailure)
        val again = MultiActionSuspendLambda(video, downloader, null, 18).invoke(this, ignored) as Result<*>
        // A bounded join, so a stuck server thread cannot hang the test.
        serving.join(5_000)
        server.close()
        val uri = (again.getOrThrow() as com.appodeal.ads.VideoData.LocalUri).uri
        assertEquals(1000L, java.io.File(uri.path!!).length())
    }
}
