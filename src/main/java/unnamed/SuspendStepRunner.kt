/*
 * Holds independent suspend steps that keep no state of their own. Each works only on what it is
 * passed: flows, repositories, guards, locks and callbacks. Zipping pairs each element of one flow
 * with the next element of a channel fed by a second flow. Several request steps post bodies and
 * turn responses or failures into a Result. Other steps add events under a lock, fold a value
 * through migrations, run a block under a guard that cancels the previous holder, drive a
 * recomposer, load bitmaps and native assets, and fetch media into a per-url locked file cache.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.ui.platform.`WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`
import com.appodeal.ads.ImageData
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.VideoData
import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.isLoaded
import com.appodeal.ads.network.NetworkResponse
import com.appodeal.ads.network.NetworkResponseHandler
import com.appodeal.ads.utils.Log
import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.PrivacyOptionsRequirementStatus
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.IlrdEventsRepository
import io.bidmachine.rendering.model.UrlMediaSource
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The helper block objects are cast to suspend function types and results are cast to concrete
 * response types, so unchecked casts occur throughout.
 */
@Suppress("UNCHECKED_CAST")
class SuspendStepRunner {

    /**
     * Called once per element of the first flow, it suspends until the second channel yields its
     * next element and then emits transform(value, other). A channel closed with a cause rethrows
     * that cause. A normal close throws a FlowAbortSignal tagged with collectJob, which ends the
     * zip at the shorter flow. For example, with first = 1,2,3 and second = a,b, it emits (1,a)
     * and (2,b), and the receive for 3 finds the channel closed and aborts.
     */
    suspend fun emitZipped(
        second: ReceiveChannel<Any>,
        collector: FlowCollector<Any?>,
        transform: suspend (Any?, Any?) -> Any?,
        value: Any?,
        collectJob: CompletableJob,
    ) {
        val otherValue = second.receiveCatching().getOrElse { cause ->
            throw cause ?: FlowAbortSignal(collectJob)
        }
        // NULL_VALUE stands in for a null element that went through the channel
        collector.emit(transform(value, if (otherValue === FlowInternals.NULL_VALUE) null else otherValue))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun runZip(
        scope: CoroutineScope,
        secondFlow: Flow<Any?>,
        firstFlow: Flow<Any?>,
        collector: FlowCollector<Any?>,
        transform: suspend (Any?, Any?) -> Any?,
    ) {
        // The producer coroutine collects secondFlow into the channel `second` inside scope, so
        // the second flow runs concurrently with collection of the first.
        val second = scope.produce(block = FlowCollectBlock(secondFlow, null, 4) as suspend ProducerScope<Any>.() -> Unit)
        // collectJob is joined to the collection context, and its identity tags the abort signals
        // that belong to this zip.
        val collectJob = Job()
        (second as SendChannel<*>).invokeOnClose(CloseHandler(collectJob, 0) as (Throwable?) -> Unit)
        try {
            val scopeContext = scope.coroutineContext
            // The thread context element count of the plain scope context is handed to
            // ZipCollectBlock together with that context.
            val count = FlowInternals.threadContextElements(scopeContext)
            val collectContext = scope.coroutineContext + collectJob
            // Collects firstFlow in the scope context plus collectJob without a dispatch hop,
            // feeding each element through the zip block.
            UndispatchedCalls.withContextUndispatched(
                collectContext,
                Unit,
                FlowInternals.threadContextElements(collectContext),
                ZipCollectBlock(firstFlow, scopeContext, count, second, collector, transform, collectJob, null, 0),
            )
        } catch (error: FlowAbortSignal) {
            // only the abort raised for this collection ends it quietly
            if (error.owner !== collectJob) throw error
        } finally {
            // Cancelling the channel in finally stops the producer on every exit path, including a
            // first flow that finishes earlier than the second.
            second.cancel()
        }
    }

    /**
     * Builds the request's protobuf payload and sends its bytes with the request's method and url,
     * parsing the reply as JSON. On success the JSON result goes to the processor together with
     * state, and the JSON itself is returned. Any failure is logged and returned as a failed
     * Result.
     */
    suspend fun runProtoRequest(
        request: com.appodeal.ads.q2,
        state: com.appodeal.ads.q2,
        processor: com.appodeal.ads.networking.processors.a,
    ): Result<Any?> {
        val proto = request.b
        val method = request.a_4
        val url = request.m_2
        val payload = request.b().build()
        val body = payload.toByteArray()

        Log.log("ProtoRequest", "Request body size to ${request.m_2}: ${body.size} bytes.")

        val response = proto.enqueue(method, url, body, 5000L, 20000L, NetworkResponseHandler.ParseToJson, false)

        // mapCatching turns a failed cast or an exception thrown by the processor into a failed
        // Result rather than letting it propagate.
        return response.mapCatching { success ->
            val result = success as NetworkResponse.JsonResult
            processor.a(state, result)
            result.json
        }
            .also { result ->
                result.exceptionOrNull()?.let { error ->
                    Log.log(error)
                }
            }
    }

    /**
     * Serializes the request extras to JSON and posts them, saving the response body to the file
     * given by request.c. Four response headers are read into a consent result. On any failure,
     * the fallback path supplies the returned value.
     */
    suspend fun runFileRequest(
        request: com.appodeal.consent.networking.a,
        privacyOptionsStatusGetter: String,
        fallbackRequest: com.appodeal.consent.networking.a,
    ): Result<Any?> {
        val file = request.f
        val method = request.e
        val url = request.a
        val objectExtras = request.b.a()
        val data = jsonObject(com.appodeal.consent.networking.g(objectExtras, 0)).toString()

        val bytes = data?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
        io.sentry.config.A("[FileRequest] - Request body size to ${request.a}: ${bytes.size} bytes.", null)

        val response = file.enqueue(
            method,
            url,
            bytes,
            5000L,
            20000L,
            NetworkResponseHandler.SaveToFile(request.c),
        )
        var result: Result<Any?> = response.mapCatching { success ->
            val headers = (success as NetworkResponse.FileResult).headers
            // Each header uses only its first value. A missing or unrecognised status or type
            // falls back to Unknown or None. The update flag is true only for the exact text
            // "true", so "TRUE" or a missing header gives false.
            com.appodeal.consent.networking.i(
                headers["X-ConsentStatus"]?.firstOrNull()
                    .let { stringStatus -> ConsentStatus.entries.firstOrNull { it.statusName == stringStatus } }
                    ?: ConsentStatus.Unknown,
                headers["X-CMP-Type"]?.firstOrNull()
                    .let { stringType -> CmpType.entries.firstOrNull { it.typeName == stringType } }
                    ?: CmpType.None,
                headers["X-Consent-Update"]?.firstOrNull() == "true",
                headers["X-PrivacyOptionsStatus"]?.firstOrNull()
                    .let { stringStatus -> PrivacyOptionsRequirementStatus.entries.firstOrNull { it.statusName == stringStatus } }
                    ?: PrivacyOptionsRequirementStatus.Unknown
            )
        }
        // A failure from the network or from the header mapping is passed with the string argument
        // and the fallback request to d0.p, and its result replaces the failed one.
        result.exceptionOrNull()?.let { error ->
            result = com.moloco.sdk.internal.publisher.d0.p(privacyOptionsStatusGetter, fallbackRequest, error)
        }
        return result
    }

    /**
     * Under the repository's lock, it records the event in the current session and syncs that
     * session on Dispatchers.Default. It then appends a converted record to s0 and checks the
     * batch threshold. The flush decision is taken inside the lock but carried out after it is
     * released. For example, with f0 = 10 and nine records queued, the tenth add makes the size
     * 10, which is at least 10, so a flush follows.
     */
    suspend fun runIlrdEvent(repository: IlrdEventsRepository, event: com.moloco.sdk.internal.ilrd.k) {
        var shouldFlush = false
        repository.q0.withLock {
            repository.c()
            repository.n0.a(repository.e0, (com.moloco.sdk.internal.ilrd.b(repository, null, 0)))
            repository.r0?.a(event)
            repository.r0?.let { session ->
                withContext(Dispatchers.Default, SessionSyncBlock(session, repository, null, 22) as suspend CoroutineScope.() -> Unit)
            }

            val revenue = IlrdEventsRepository.a(repository, event)
            repository.s0.add(revenue)
            MolocoLogger.info(
                "IlrdEventsRepository",
                "Event id ${revenue.eventId} added. Count: ${repository.s0.size}, current events in session: ${repository.r0?.b()}",
            )
            withContext(Dispatchers.Default, com.moloco.sdk.internal.ilrd.c(repository, null, 1) as suspend CoroutineScope.() -> Unit)

            val batchSizeReached = repository.s0.size >= repository.f0
            if (batchSizeReached) {
                MolocoLogger.info("IlrdEventsRepository", "batch size reached")
            }
            if (batchSizeReached) {
                shouldFlush = true
            }
        }

        if (shouldFlush) {
            IlrdEventsRepository.d(repository)
        }
    }

    /**
     * Folds the value through the migrations in list order. Each check sees the output of earlier
     * migrations, not the original input. For every migration applied, a cleanup is queued in
     * cleanUps in the same order for the caller to run later. An empty list returns the input
     * unchanged. If a migrate call throws, the exception propagates, leaving the cleanups of
     * earlier migrations in the list.
     */
    suspend fun runMigrations(
        migrations: List<StoreMigration<Any?>>,
        cleanUps: ArrayList<suspend () -> Unit>,
        network: Any?,
    ): Any? {
        var obj = network

        for (migration in migrations) {
            val shouldMigrate = migration.shouldMigrate(obj)

            if (shouldMigrate) {
                cleanUps.add(CleanupBlock(migration, null, 1) as suspend () -> Unit)
                obj = migration.migrate(obj)
            }
        }
        return obj
    }

    /**
     * Installs a new Mutation as the guard's current one, cancelling the job of the mutation it
     * replaced. It then runs block under the guard's mutex, so the new block starts only after the
     * replaced one leaves its critical section.
     */
    suspend fun runLocked(scope: CoroutineScope, holder: MutationGuard, block: suspend () -> Any?): Any? {
        // The `!!` requires the scope's context to contain a Job, so a scope without one fails
        // here with a NullPointerException.
        val mutation = Mutation(scope.coroutineContext[Job]!!)
        while (true) {
            val current = holder.current.get()
            // both mutations share one priority, so the running one never wins
            if (current != null && 1 - 1 < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // When another caller swapped the slot between the read and this CAS, the loop
            // re-reads and tries again.
            if (holder.current.compareAndSet(current, mutation)) {
                if (current != null) {
                    current.job.cancel()
                }
                break
            }
        }
        return holder.mutex.withLock {
            try {
                block()
            } finally {
                // The slot is cleared only while it still holds this mutation, so a newer mutation
                // that has already replaced it is kept.
                holder.current.compareAndSet(mutation, null)
            }
        }
    }

    /**
     * When a scale holder is present, its state is seeded with the current animation scale, and a
     * collector is launched to keep it updated. The recompose loop then runs in the recomposer's
     * clock context. The finally block cancels the scale collector and removes the lifecycle
     * observer whether the loop returns, fails or is cancelled.
     */
    suspend fun runRecomposer(
        scope: CoroutineScope,
        scaleRef: Ref.ObjectRef<DurationScaleHolder?>,
        recomposer: RecomposeHost,
        owner: androidx.lifecycle.LifecycleOwner,
        observer: `WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`,
        view: View,
    ) {
        var scaleJob: Job? = null
        try {
            val holder = scaleRef.element
            scaleJob = if (holder != null) {
                val applicationContext = view.context.applicationContext
                val scaleFlow: StateFlow<Float> = AnimationScaleFlows.forContext(applicationContext)
                holder.scaleState.setValue(scaleFlow.value)
                scope.launch(block = FlowCollectBlock(scaleFlow, holder, null, 29) as suspend CoroutineScope.() -> Unit)
            } else {
                null
            }
            val loop = RecomposeLoop(recomposer, null)
            // The caller's frame clock is read before withContext switches to recomposer.clock and
            // is passed into the block.
            val parentClock = RuntimeChecks.frameClockOf(coroutineContext)
            withContext(
                recomposer.clock,
                ClockedRecomposeBlock(recomposer, loop, parentClock, null, 4) as suspend CoroutineScope.() -> Unit,
            )
        } finally {
            scaleJob?.cancel()
            owner.lifecycle.removeObserver(observer)
        }
    }

    /**
     * Gets the media file from the repository and decodes it with options on the repository's
     * dispatcher. The decode block receives the file even when it is null. The result succeeds
     * only when both the file and the bitmap are non-null, and the file is then held for owner.
     * Otherwise the file lookup error is returned, or the repository's own error when the lookup
     * did not fail.
     */
    suspend fun loadBitmap(
        repository: io.bidmachine.rendering.internal.repository.a,
        source: UrlMediaSource,
        owner: Any?,
        options: BitmapFactory.Options,
    ): Result<Bitmap> {
        val fileResult = repository.a(source)
        val file = fileResult.getOrNull()
        val dispatcher = io.bidmachine.rendering.internal.repository.a.b(repository).b()
        val bitmap = withContext(dispatcher, MultiActionSuspendLambda(file, options, null, 13) as suspend CoroutineScope.() -> Bitmap?)
        return if (file != null && bitmap != null) {
            io.bidmachine.rendering.internal.repository.a.c(repository)?.holdMediaFile(file, owner)
            Result.success(bitmap)
        } else {
            Result.failure(fileResult.exceptionOrNull() ?: io.bidmachine.rendering.internal.repository.a.a(repository))
        }
    }

    /**
     * Forwards event and params to the services object once for each name, in list order; an empty
     * list sends nothing.
     */
    suspend fun sendToServices(names: ArrayList<String>, event: String, params: Map<String, Any?>) {
        for (name in names) {
            com.appodeal.ads.w0.a
            val services = com.appodeal.ads.services.j.a.value as com.appodeal.ads.services.i
            services.c(name, event, params)
        }
    }

    /**
     * Starts the icon, main image and video downloads concurrently in scope and awaits all three.
     * A null or failed result becomes null in the new MediaAssets. Loading counts as success only
     * with an icon plus a main image or a video. For example, icon loaded, main image failed and
     * video loaded calls loaded. A missing icon calls notLoaded even when both other assets
     * loaded.
     */
    suspend fun runAssetLoads(
        scope: CoroutineScope,
        assets: MediaAssets,
        downloader: com.appodeal.ads.nativead.downloader.d,
        loaded: (MediaAssets) -> Any?,
        notLoaded: com.appodeal.ads.s1,
    ) {
        val icon = assets.icon
        val mainImage = assets.mainImage
        val video = assets.video

        val iconDeferred = scope.async(
            block = com.appodeal.ads.nativead.downloader.b(icon, downloader, false, null)
                as suspend CoroutineScope.() -> Result<ImageData>?
        )
        val mainImageDeferred = scope.async(
            block = com.appodeal.ads.nativead.downloader.b(mainImage, downloader, true, null)
                as suspend CoroutineScope.() -> Result<ImageData>?
        )
        val videoDeferred = scope.async(
            block = MultiActionSuspendLambda(video, downloader, null, 18) as suspend CoroutineScope.() -> Result<VideoData>?
        )

        val mediaAssets = MediaAssets(
            icon = iconDeferred.await()?.getOrNull(),
            mainImage = mainImageDeferred.await()?.getOrNull(),
            video = videoDeferred.await()?.getOrNull()
        )

        if (mediaAssets.icon.isLoaded()) {
            if (mediaAssets.mainImage.isLoaded() || mediaAssets.video.isLoaded()) {
                loaded.invoke(mediaAssets)
                logInternal(message = "Native assets were loaded")
                return
            }
        }
        notLoaded.invoke()
        logInternal(message = "Native assets were not loaded")
    }

    suspend fun fetchMedia(
        url: String,
        repository: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m,
    ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.k {
        // An empty url returns h.k at once, without taking a lock or touching storage.
        if (url.length == 0) {
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h.k
        }
        // one lock per url, so the same asset is never fetched twice at once
        val mutex = repository.e.getOrPut(url) { Mutex() }
        return mutex.withLock {
            try {
                when (val storage = repository.b()) {
                    is com.moloco.sdk.internal.z -> {
                        MolocoLogger.warn(
                            "MediaCacheRepository",
                            "Failed to retrieve storageDir with error code: " + (storage.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m.StorageError).b,
                        )
                        // Each of the three storage error codes maps to its own result, and any
                        // other code maps to h.d.
                        return when ((storage.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m.StorageError).b) {
                            100 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h.c
                            101 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h.b
                            102 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h.a
                            else -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h.d
                        }
                    }

                    is com.moloco.sdk.internal.a0 -> {
                        val storageDir = storage.a as File
                        val fileName = io.sentry.config.H(url)
                        val dstFile = File(storageDir, fileName)
                        // An existing destination file is returned as a cache hit only when the
                        // file that c.j derives from it does not exist. Otherwise it is deleted
                        // and downloaded again.
                        if (dstFile.exists()) {
                            if (!dstFile.exists() || !com.appodeal.ads.context.c.j(dstFile).exists()) {
                                MolocoLogger.info("MediaCacheRepository", "Found asset in cache: $url")
                                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j(dstFile)
                            }
                            MolocoLogger.info(
                                "MediaCacheRepository",
                                "Media file was partially downloaded by ChunkedMediaDownloader. Deleting the file and redownloading",
                            )
                            dstFile.delete()
                        }
                        // The download writes to the name plus "TEMP" and is renamed only after it
                        // succeeds, so a failed download leaves the destination name absent. A
                        // leftover temp file is deleted first.
                        val tmpFile = File(storageDir, fileName + "TEMP")
                        MolocoLogger.debug(
                            "MediaCacheRepository",
                            "Asset not found in cache. Downloading to tmp file[already exists == ${tmpFile.exists()}]",
                        )
                        if (tmpFile.exists()) {
                            tmpFile.delete()
                        }
                        // The download itself runs on Dispatchers.IO, while the per-url mutex
                        // stays held.
                        val result = withContext(
                            Dispatchers.IO,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f(repository.a, url, tmpFile, null)
                                as suspend CoroutineScope.() -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.k,
                        )
                        // Any result other than j is returned unchanged, and the temp file is left
                        // in place.
                        if (result !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j) {
                            return result
                        }
                        MolocoLogger.debug("MediaCacheRepository", "Renaming tmp file to dst file")
                        // A failed rename returns h.p instead of the destination file.
                        if (!tmpFile.renameTo(dstFile)) {
                            MolocoLogger.info(
                                "MediaCacheRepository",
                                "Renaming to dst file failed, dstFile exists: ${dstFile.exists()}",
                            )
                            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h.p
                        }
                        return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j(dstFile)
                    }
                }
            } catch (error: Exception) {
                // Every Exception thrown inside the lock, including a coroutine
                // CancellationException, is logged and turned into a result through o.a instead of
                // propagating.
                MolocoLogger.error("MediaCacheRepository", "Failed to fetch media from url: $url", error)
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.o.a(error)
            }
        }
    }
}
