/*
 * Packs many unrelated suspend actions into one lambda class. An integer kind picks which branch
 * of invokeSuspend runs, and two untyped slots hold the values that branch casts back to its real
 * types. A caller builds an instance with the kind and its captured values; invoke then calls
 * create to get a fresh copy bound to the completion continuation and runs invokeSuspend on that
 * copy. For some kinds, create stores the invoke receiver into firstArg, so those branches read it
 * as their input. Branches deliver SDK callbacks, write preferences and files, decode bitmaps,
 * cache videos and build consent form data, and kind 23 launches a new instance of kind 21 to save
 * session data.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.ThumbnailUtils
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Base64
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.appodeal.ads.AppodealRequestCallbacks
import com.appodeal.ads.VideoData
import com.appodeal.ads.ext.asSuccess
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.moloco.sdk.internal.ilrd.IlrdEventsRepository
import io.bidmachine.nativead.tasks.DownloadImageTask
import io.bidmachine.nativead.tasks.DownloadVideoTask
import io.bidmachine.rendering.Repository
import io.bidmachine.util.decodeToBitmapSafely
import io.bidmachine.util.cache.MediaFileCacheManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * Suspend lambda whose body is chosen by [kind]; [firstArg] and [secondArg] carry its captured values.
 */
class MultiActionSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invokeSuspend and decides, in create and invoke, how the receiver and
     * the return value are handled. It never changes after construction, and every copy made by
     * create keeps the same value.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because create assigns the invoke receiver here after construction for the receiver
     * kinds. For all other kinds it keeps the value captured at construction.
     */
    @JvmField
    var firstArg: Any?

    @JvmField
    val secondArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Leaves firstArg null. create uses this form for the receiver kinds and fills firstArg right
     * after construction.
     */
    constructor(secondArg: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.firstArg = null
        this.secondArg = secondArg
    }

    /**
     * Builds a new instance on each call, so the captured instance stays unchanged. Example: kind
     * 6 invoked with snapshot s gives a copy whose firstArg is s and whose secondArg is the
     * captured callback. Kind 3 ignores value and copies both captured slots.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            // These kinds receive their first argument as the lambda receiver
            1, 5, 6, 7, 8, 9, 19 -> MultiActionSuspendLambda(secondArg, completion, kind).also { it.firstArg = value }
            else -> MultiActionSuspendLambda(firstArg, secondArg, completion, kind)
        }
    }

    /**
     * The cast of completion throws ClassCastException for anything that is not a Continuation.
     * Kinds 1, 5, 9, 13, 18, 25 and 27, and any kind outside 0..28, return the branch's value. The
     * remaining kinds in 0..28 discard that value and yield Unit.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val lambda = create(receiver, completion as Continuation<*>) as MultiActionSuspendLambda
        return when (kind) {
            1, 5, 9, 13, 18, 25, 27 -> lambda.invokeSuspend(Unit)
            8 -> {
                lambda.invokeSuspend(Unit)
                throw NullPointerException()
            }
            in 0..28 -> {
                lambda.invokeSuspend(Unit)
                Unit
            }
            else -> lambda.invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST", "ACCIDENTAL_OVERRIDE")
    override fun invokeSuspend(result: Any?): Any? {
        // Each branch casts the two slots to the types it expects, so whoever creates an instance
        // must pair the kind with matching values.
        when(kind) {
            // Forwards the captured item to the reporter's listener.
            0 -> {
                (firstArg as CollectionReporter).listener.onCollected(secondArg as CollectedItem)
                return Unit
            }

            // Yields true only when the receiver is a DataState whose version does not exceed the
            // captured state's version; a null receiver gives false. Example: versions 3 against 5
            // give true, while 6 against 5 give false.
            1 -> {
                val state = firstArg as VersionedState?
                return state is DataState && state.version <= (secondArg as VersionedState).version
            }

            // Copies the bmsdk_dfp global setting into the file when the setting exists. A null
            // setting leaves the file untouched, and any failure, including the context cast and
            // the write, is logged rather than thrown.
            2 -> {
                val file = secondArg as File
                try {
                    val signature = Settings.Global.getString((firstArg as Context).contentResolver, "bmsdk_dfp")
                    signature?.let {
                        Log.d("Debugger", "Debug config found, restart the app to apply")
                        // Creates missing parent directories first so that writeText does not fail
                        // on a new path.
                        file.parentFile?.mkdirs()
                        file.writeText(it)
                    }
                } catch (throwable: Throwable) {
                    Log.w("Debugger", throwable)
                }
                return Unit
            }

            // Reports the downloaded image's Uri to the task's own listener, passing the task back
            // with it.
            3 -> {
                val task = firstArg as DownloadImageTask
                task.listener.onPathSuccess(task, secondArg as Uri)
                return Unit
            }

            // Reports the downloaded video's Uri to the task's own listener, passing the task back
            // with it.
            4 -> {
                val task = firstArg as DownloadVideoTask
                task.listener.onVideoLoaded(task, secondArg as Uri)
                return Unit
            }

            // Runs a blocking block tied to cancellation of the scope's job, with the handler
            // registered on that job's completion. State 0 must pass a compare-and-set before the
            // block runs, states 2 and 3 run it directly, and any other state is reported as
            // invalid.
            5 -> {
                val coroutineContext = (firstArg as CoroutineScope).coroutineContext
                val block = secondArg as InterruptibleBlock
                try {
                    // Interrupts the running thread if the job gets cancelled while the block runs
                    val threadState = ThreadInterruptState()
                    threadState.cancelHandle =
                        JobUtils.invokeOnCompletion(JobUtils.jobOf(coroutineContext), true, threadState)
                    val stateUpdater = ThreadInterruptState.stateUpdater
                    while (true) {
                        val state = stateUpdater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                ThreadInterruptState.invalidState(state)
                                throw NullPointerException()
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            // The block's result becomes the lambda's result. clearInterrupt in
                            // the finally runs whether the block returns or throws.
                            return block.invoke()
                        } finally {
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // Turns an interruption into a CancellationException, so callers see
                    // cancellation, while keeping the InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }

            // Applies the captured callback to the snapshot received as the lambda receiver.
            6 -> {
                (secondArg as (PreferencesSnapshot) -> Unit).invoke(firstArg as PreferencesSnapshot)
                return Unit
            }

            // If the state of X is at least INITIALIZED, the LifecycleScope is added as an
            // observer of X. Otherwise, since only DESTROYED ranks below INITIALIZED, the receiver
            // scope's job is cancelled; a context without a Job leaves nothing to cancel.
            7 -> {
                val scope = firstArg as CoroutineScope
                val coroutineScope = secondArg as LifecycleScope
                if (coroutineScope.X.currentState >= Lifecycle.State.INITIALIZED) {
                    coroutineScope.X.addObserver(coroutineScope)
                } else {
                    val holder = scope.coroutineContext[Job]
                    if (holder != null) holder.cancel(null)
                }
                return Unit
            }

            8 -> {
                throw NullPointerException()
            }

            9 -> {
                // True when all keys are requested or any requested key is missing
                val set2 = (firstArg as PreferencesSnapshot).asMap().keys.map { it.name }.toSet()
                // ALL is matched by identity before the Set cast, so the cast only runs for an
                // explicit key set. Example: requested {a, b} against stored keys {a} gives true,
                // while against {a, b, c} it gives false.
                return MigrationKeys.ALL === secondArg || !set2.containsAll(secondArg as Set<String>)
            }

            // Calls unholdMediaFiles with secondArg only when the value read from the repository
            // is non-null; a null value makes this step do nothing.
            10 -> {
                val cacheManager: MediaFileCacheManager? =
                    io.bidmachine.rendering.internal.repository.a.c(firstArg as io.bidmachine.rendering.internal.repository.a)
                cacheManager?.unholdMediaFiles(secondArg)
                return Unit
            }

            // Delivers the captured error to the result callback.
            11 -> {
                (firstArg as Repository.ResultCallback).onError(secondArg as io.bidmachine.rendering.model.Error)
                return Unit
            }

            // Delivers the untyped secondArg to the result callback as its success value.
            12 -> {
                (firstArg as Repository.ResultCallback).onSuccess(secondArg)
                return Unit
            }

            // A null file yields null. Otherwise the result is whatever decodeToBitmapSafely
            // returns for the given options.
            13 -> {
                return (firstArg as File?)?.decodeToBitmapSafely(secondArg as BitmapFactory.Options)
            }

            // A null listener skips the call, and a null JSONObject is passed through as is.
            14 -> {
                (firstArg as UnifiedAdCallbackClickTrackListener?)?.onTrackSuccess(secondArg as JSONObject?)
                return Unit
            }

            15 -> {
                com.appodeal.ads.adapters.iab.utils.e.e(
                    firstArg as Context,
                    com.appodeal.ads.adapters.iab.utils.e.d(secondArg as String)
                )
                return Unit
            }

            // Maps the numeric ad type code to its display name, using an empty string when no
            // AdType has that code. The impression is reported only when the callbacks object is
            // an AppodealRequestCallbacks, and any other value, null included, is ignored. Revenue
            // is multiplied by 1000 first, so 0.002 is reported as 2.0.
            16 -> {
                val revenueInfo = secondArg as RevenueInfo
                val adType = AdType.values().find { it.code == revenueInfo.adType }
                val str = adType?.displayName.orEmpty()
                when (val requestCallbacks = (firstArg as com.appodeal.ads.e4).b) {
                    is AppodealRequestCallbacks -> requestCallbacks.onImpression(
                        str,
                        revenueInfo.demandSource,
                        revenueInfo.adUnitName,
                        revenueInfo.revenue * 1_000.0
                    )
                }
                return Unit
            }

            // Reports the waterfall start only when the callbacks object is an
            // AppodealRequestCallbacks; anything else is ignored.
            17 -> {
                val adType = secondArg as AdType
                when (val requestCallbacks = (firstArg as com.appodeal.ads.e4).b) {
                    is AppodealRequestCallbacks -> requestCallbacks.onWaterfallStart(adType.displayName)
                }
                return Unit
            }

            // A remote video is cached to a local file and returned as a Result holding a
            // LocalUri. A null video yields null, and any other VideoData is wrapped as a success
            // unchanged. runCatching turns every failure, including the missing-file
            // IllegalArgumentException, into a failed Result.
            18 -> {
                return when (val video = firstArg as VideoData?) {
                    is VideoData.Remote -> {
                        val localFileInfo =
                            (secondArg as com.appodeal.ads.nativead.downloader.d).c.value as com.appodeal.ads.nativead.downloader.j
                        val srcFile = video.remoteUrl
                        runCatching {
                            val context = localFileInfo.a
                            var file: File? = null
                            try {
                                file = File(
                                    com.moloco.sdk.internal.publisher.d0.i(context),
                                    com.moloco.sdk.internal.publisher.d0.L(srcFile)
                                )
                            } catch (e: Exception) {
                                com.appodeal.ads.utils.Log.log(e)
                            }
                            // The file is null only when building it threw, and that exception has
                            // already been logged.
                            if (file == null) {
                                throw IllegalArgumentException("Required value was null.")
                            }
                            // An existing non-empty file is reused without downloading again. A
                            // missing or zero-length file is written afresh.
                            if (file.exists().not() || file.length() == 0L) {
                                try {
                                    com.moloco.sdk.internal.publisher.d0.B(FileOutputStream(file), srcFile)
                                } catch (e: Throwable) {
                                    // Deleting the partial file keeps a failed download from later
                                    // passing the non-empty check as a cached copy, and the error
                                    // is then rethrown into runCatching.
                                    file.delete()
                                    throw e
                                }
                                ThumbnailUtils.createVideoThumbnail(file.path, 1)
                            }
                            Uri.fromFile(file)
                        }.map {
                            VideoData.LocalUri(it)
                        }
                    }
                    null -> null
                    else -> video.asSuccess()
                }
            }

            // Logs the new consent state and publishes it, null included, as the current value of
            // the state flow.
            19 -> {
                val consentState = firstArg as com.appodeal.ads.regulator.l?
                logInternal("ConsentSdk", "Consent state updated: $consentState")
                ((secondArg as com.appodeal.ads.regulator.m).e as MutableStateFlow<Any?>).value = consentState
                return Unit
            }

            // Replaces the whole CampaignFrequency store with the JSON's top-level entries. clear
            // runs in the same editor before the puts, so keys missing from the JSON are removed.
            // getString stores each value as text, so a number 5 becomes "5", and apply writes
            // asynchronously.
            20 -> {
                val storage = firstArg as com.appodeal.ads.storage.k
                with(storage.b(com.appodeal.ads.storage.d.CampaignFrequency).edit()) {
                    clear()
                    val json = secondArg as JSONObject
                    for (name in json.keys()) {
                        putString(name, json.getString(name))
                    }
                    apply()
                }
                return Unit
            }

            // Saves the session's identifier, uptimes and start timestamps into the Default store
            // as a single edit committed with apply.
            21 -> {
                val session = secondArg as com.appodeal.ads.utils.session.b
                (firstArg as com.appodeal.ads.storage.k).b(com.appodeal.ads.storage.d.Default).edit()
                    .putString("session_uuid", session.b)
                    .putLong("session_uptime", session.e)
                    .putLong("session_uptime_m", session.f)
                    .putLong("session_start_ts", session.c)
                    .putLong("session_start_ts_m", session.d)
                    .apply()
                return Unit
            }

            // Reads the current callback set once and delivers the activity state to every
            // callback in it. A state outside the four handled types throws
            // NoWhenBranchMatchedException.
            22 -> {
                val callbacks =
                    ((firstArg as com.appodeal.ads.adapters.bidon.interstitial.a).Y as MutableStateFlow<Set<ActivityProvider.LifecycleCallback>>).value
                when (val state = secondArg as ActivityProvider.State) {
                    is ActivityProvider.State.ConfigurationChanged -> callbacks.forEach { it.onAppConfigurationChanged(state.newConfig) }
                    is ActivityProvider.State.Destroyed -> callbacks.forEach { it.onActivityDestroyed(state.activity.get()) }
                    is ActivityProvider.State.Paused -> callbacks.forEach { it.onActivityPaused(state.activity.get()) }
                    is ActivityProvider.State.Resumed -> callbacks.forEach { it.onActivityResumed(state.activity.get()) }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            // Passes the parts of the session to the helpers on Y, then saves session.b by
            // launching a kind 21 lambda in the scope held by the storage. launch returns at once,
            // so that save may finish after this branch has returned.
            23 -> {
                val appLifecycle =
                    (firstArg as com.appodeal.ads.adapters.bidon.interstitial.a).Y as com.appodeal.ads.adapters.bidon.interstitial.a
                val session = secondArg as com.appodeal.ads.utils.session.c
                (appLifecycle.Y as com.appodeal.ads.storage.a).a.d(session.a)
                appLifecycle.A(session.c)
                val sessionInfo = session.b
                val storage = (appLifecycle.Y as com.appodeal.ads.storage.a).a
                CoroutineBuilders.launch(
                    storage.b.value as CoroutineScope,
                    null,
                    null,
                    MultiActionSuspendLambda(storage, sessionInfo, null, 21),
                    3
                )
                return Unit
            }

            24 -> {
                (firstArg as com.appodeal.ads.adapters.bidon.interstitial.a).Y.let {
                    (it as com.appodeal.ads.adapters.bidon.interstitial.a).A(secondArg as List<Nothing>)
                }
                return Unit
            }

            // Returns an absolute path inside cacheDir/stack_consent_dir, creating the directory
            // if it is missing. The file named by the config value itself is not created here.
            25 -> {
                val configVersion = firstArg as com.appodeal.ads.d3
                val ctx = secondArg as Context
                return File(
                    ctx.cacheDir.resolve("stack_consent_dir").also { it.mkdirs() },
                    configVersion.a
                ).absolutePath
            }

            // getAndSet(true) makes the setup run once. The first call sees false and opens both
            // preference stores, while later calls see true and skip it.
            26 -> {
                val context = secondArg as Context
                val privacyPreferences = firstArg as com.appodeal.consent.cache.d
                if (!privacyPreferences.c.getAndSet(true)) {
                    io.sentry.config.A("[PrivacyPreferences] - init", null)
                    // Mode 0 is Context.MODE_PRIVATE.
                    privacyPreferences.a = context.getSharedPreferences("stack_consent_file", 0)
                    privacyPreferences.b = PreferenceManager.getDefaultSharedPreferences(context)
                }
                return Unit
            }

            // Gathers data for the consent form: the app label, the version name (empty when null)
            // and the app icon. The icon is drawn onto a bitmap of its intrinsic size and sent as
            // a base64 PNG data URI.
            27 -> {
                return with(firstArg as Context) {
                    val packageManager = packageManager
                    val appName = applicationInfo.loadLabel(packageManager).toString()
                    val appVersion =
                        packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
                    val logo = packageManager.getApplicationIcon(applicationInfo)
                    val bitmap = Bitmap.createBitmap(
                        logo.intrinsicWidth,
                        logo.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    logo.setBounds(0, 0, canvas.width, canvas.height)
                    logo.draw(canvas)
                    val outputStream = ByteArrayOutputStream().apply {
                        // PNG is lossless, so the quality value 50 has no effect on the output.
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            50,
                            this
                        )
                    }.toByteArray()

                    com.appodeal.consent.form.c(
                        appName,
                        appVersion,
                        "data:image/png;base64," + Base64.encodeToString(
                            outputStream,
                            Base64.NO_WRAP
                        )
                    )

                }
            }

            // Registers the repository as an observer of the received Lifecycle.
            28 -> {
                (firstArg as Lifecycle).addObserver(secondArg as IlrdEventsRepository)
                return Unit
            }

            else -> {
                // Every kind outside 0..28 lands here, and invoke returns this branch's value
                // unchanged.
                return com.moloco.sdk.internal.ilrd.i((firstArg as IlrdEventsRepository).i0, secondArg as String)
            }
        }
    }
}
