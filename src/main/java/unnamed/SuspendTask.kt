/*
 * Runs fourteen different suspend blocks through one resumable coroutine object, picked by
 * variant, with any variant outside 0–12 treated as 13 by create. The constructors put captured
 * values into the five untyped slots first to fifth. create copies those slots into a fresh task,
 * in some variants putting the coroutine's receiver into a slot, and invoke then runs it through
 * invokeSuspend, which hands off to one private step method per variant. Each step method is a
 * label-driven state machine: before each suspending call it saves the next label and any values
 * it needs later in the slots, returns COROUTINE_SUSPENDED if that call suspends, and reloads them
 * on resumption. An unknown label throws IllegalStateException, so a task must be started through
 * invoke or create before it is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.preference.PreferenceManager
import android.text.format.DateFormat
import com.appodeal.ads.AppodealPackageAddedReceiver
import com.appodeal.ads.analytics.AppodealAnalytics
import com.appodeal.ads.ext.ResultExtKt
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.ads.modules.common.internal.Constants
import com.appodeal.ads.network.AppodealEndpoints
import com.appodeal.ads.network.HttpError
import com.appodeal.ads.network.IndexProvider
import com.appodeal.ads.network.NetworkStatus
import com.appodeal.ads.utils.Log
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import io.bidmachine.util.download.DownloadManager
import io.bidmachine.util.download.DownloadManagerImpl
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Coroutine body shared by several suspend blocks; [variant] selects the block that runs
 * and [label] is the resume point inside it.
 */
class SuspendTask : CoroutineLambda, Function2<Any?, Any?, Any?> {
	/**
	 * Resume point inside the running variant. It is 0 on a fresh task, and each step method sets
	 * it just before a call that may suspend, so the next invokeSuspend continues after that call.
	 */
	@JvmField var label: Int = 0
	/**
	 * Selects the step method in invokeSuspend and the copying rule in create. It is fixed per
	 * object: a variant-7 task always runs startSdk.
	 */
	@JvmField val variant: Int
	/**
	 * Untyped slot. Variants 1, 5, 8 and 13 receive the coroutine receiver here from create, and
	 * several step methods reuse it to carry values across a suspension, for example the mutex in
	 * runLocked or the loaded config in initializeSdk.
	 */
	@JvmField var first: Any? = null
	/**
	 * Untyped slot. Variants 2 and 6 receive the coroutine receiver, a CoroutineScope, here from
	 * create. runLocked later overwrites it with the mutex once the block starts.
	 */
	@JvmField var third: Any? = null
	/**
	 * Captured value that is set only by the constructors and never reassigned, so it stays valid
	 * across every suspension.
	 */
	@JvmField val fourth: Any?
	@JvmField val fifth: Any?
	@JvmField var second: Any? = null

	/**
	 * Builds a variant-7 task, which runs startSdk. initializer goes to third, application to
	 * fourth, appKey to second and callback to fifth. initializeSdk creates one of these with a
	 * null continuation and runs it in a nested coroutineScope.
	 */
	constructor(
		initializer: SdkInitializer,
		application: Application,
		appKey: String,
		callback: com.appodeal.ads.w1,
		continuation: Continuation<*>?
	) : super(2, continuation) {
		variant = 7
		third = initializer
		fourth = application
		second = appKey
		fifth = callback
	}

	/**
	 * Builds a variant-6 task, which runs initializeSdk. third stays null until create stores the
	 * receiver scope there, so only a task made by create can run.
	 */
	constructor(initializer: SdkInitializer, context: Context, appKey: String, continuation: Continuation<*>?) : super(2, continuation) {
		variant = 6
		fourth = initializer
		fifth = context
		second = appKey
	}

	/**
	 * Builds a variant-11 task for showVast. Its slot order (renderer, text, adData, options,
	 * context in first to fifth) must match the reverse mapping in the variant-11 branch of
	 * create.
	 */
	constructor(
		renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a,
		adData: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r,
		options: RenderOptions,
		context: Context,
		text: String,
		continuation: Continuation<*>?
	) : super(2, continuation) {
		variant = 11
		first = renderer
		third = adData
		fourth = options
		fifth = context
		second = text
	}

	/**
	 * General constructor that fills all five slots. Variants 0, 3, 10 and 12 use it both when
	 * first built and when copied in create.
	 */
	constructor(
		first: Any?,
		second: Any?,
		third: Any?,
		fourth: Any?,
		fifth: Any?,
		continuation: Continuation<*>?,
		variant: Int
	) : super(2, continuation) {
		this.variant = variant
		this.first = first
		this.second = second
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
	}

	/**
	 * Leaves first null. create fills it with the receiver for variants 1, 5 and 13.
	 */
	constructor(
		second: Any?,
		third: Any?,
		fourth: Any?,
		fifth: Any?,
		continuation: Continuation<*>?,
		variant: Int
	) : super(2, continuation) {
		this.variant = variant
		this.second = second
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
	}

	/**
	 * Leaves first and second null. create puts the receiver into second for variants 4 and 9 and
	 * into first for variant 8.
	 */
	constructor(third: Any?, fourth: Any?, fifth: Any?, continuation: Continuation<*>?, variant: Int) : super(2, continuation) {
		this.variant = variant
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
	}

	/**
	 * Builds a variant-2 task for runLocked. The mutex and the block are kept in fourth and fifth
	 * because first, second and third are reused while the task runs.
	 */
	constructor(mutex: Mutex, function: Function2<Any?, Any?, Any?>, continuation: Continuation<*>?) : super(2, continuation) {
		variant = 2
		fourth = mutex
		fifth = function
	}

	/**
	 * Returns a fresh task with label 0, so each start gets its own state machine. value is the
	 * receiver passed to the suspend lambda, and it is written into the slot the matching step
	 * method reads it from.
	 */
	override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
		when (variant) {
			// Variants 0, 3, 10 and 12 take no receiver, so value is dropped and the five slots
			// are copied unchanged.
			0 -> return SuspendTask(first, second, third, fourth, fifth, continuation, 0)
			1 -> {
				val task = SuspendTask(second, third, fourth, fifth, continuation, 1)
				task.first = value
				return task
			}
			// The receiver goes to third, where runLocked reads it as the CoroutineScope passed to
			// the block.
			2 -> {
				@Suppress("UNCHECKED_CAST")
				val task = SuspendTask(fourth as Mutex, fifth as Function2<Any?, Any?, Any?>, continuation)
				task.third = value
				return task
			}
			3 -> return SuspendTask(first, second, third, fourth, fifth, continuation, 3)
			4 -> {
				val task = SuspendTask(third, fourth, fifth, continuation, 4)
				task.second = value
				return task
			}
			5 -> {
				val task = SuspendTask(second, third, fourth, fifth, continuation, 5)
				task.first = value
				return task
			}
			// The receiver scope goes to third. initializeSdk uses it at the end to launch the
			// follow-up task.
			6 -> {
				val task = SuspendTask(fourth as SdkInitializer, fifth as Context, second as String, continuation)
				task.third = value
				return task
			}
			// Variant 7 ignores the receiver. The casts fail with ClassCastException if the slots
			// do not hold the expected types.
			7 -> return SuspendTask(
				third as SdkInitializer,
				fourth as Application,
				second as String,
				fifth as com.appodeal.ads.w1,
				continuation
			)
			8 -> {
				val task = SuspendTask(third, fourth, fifth, continuation, 8)
				task.first = value
				return task
			}
			9 -> {
				val task = SuspendTask(third, fourth, fifth, continuation, 9)
				task.second = value
				return task
			}
			10 -> return SuspendTask(first, second, third, fourth, fifth, continuation, 10)
			11 -> return SuspendTask(
				first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a,
				third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r,
				fourth as RenderOptions,
				fifth as Context,
				second as String,
				continuation
			)
			12 -> return SuspendTask(first, second, third, fourth, fifth, continuation, 12)
			else -> {
				// Catches variant 13 and any value without its own branch, so every copy made here
				// runs sampleRegions.
				val task = SuspendTask(second, third, fourth, fifth, continuation, 13)
				task.first = value
				return task
			}
		}
	}

	/**
	 * Entry point used when the object is called as a suspend lambda: p1 is the receiver and p2
	 * the caller's continuation. It starts the fresh copy with Unit, so the result is the block's
	 * value or COROUTINE_SUSPENDED.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? =
		(create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Unit)

	/** Starts a suspending call with this task as its continuation. */
	private fun callSuspending(block: suspend () -> Any?): Any? =
		block.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)

	/**
	 * Called once on start and again on each resumption. result is either the start value or the
	 * outcome of the call that suspended, and each step method checks it for failure first.
	 */
	@Suppress("ACCIDENTAL_OVERRIDE")
	public override fun invokeSuspend(result: Any?): Any? {
		return when (variant) {
			0 -> downloadContent(result)
			1 -> collectWhileStarted(result)
			2 -> runLocked(result)
			3 -> loadImage(result)
			4 -> runRecomposer(result)
			5 -> trackGesture(result)
			6 -> initializeSdk(result)
			7 -> startSdk(result)
			8 -> requestWithTimeout(result)
			9 -> produceUpdates(result)
			10 -> cacheMedia(result)
			11 -> showVast(result)
			12 -> sendRequest(result)
			else -> sampleRegions(result)
		}
	}

	/**
	 * Two suspension points. Label 1 waits for pending cleanup on the download manager, and label
	 * 2 waits for the content fetch, which resumes with a boxed Result. needFetch is false only
	 * when resuming at label 2.
	 */
	private fun downloadContent(result: Any?): Any? {
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		var fetched: Any? = null
		var needFetch = true
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				val manager = first as DownloadManagerImpl
				label = 1
				if (manager.`ensureCleanupCompleted$bidmachine_android_sdk_bd_3_7_1`(this) == suspended) {
					return suspended
				}
			}
			1 -> Results.throwOnFailure(result)
			2 -> {
				Results.throwOnFailure(result)
				// At label 2 the fetcher's answer arrives wrapped, so its inner value is taken out
				// and may itself be a failure.
				fetched = (result as Result<Any?>).value
				needFetch = false
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		if (needFetch) {
			val fetcher = (first as DownloadManagerImpl).getContentFetcher()
			label = 2
			fetched = fetcher.get_WS52aQU(second as String, third as File, fourth as DownloadOptions, this)
			if (fetched == suspended) {
				return suspended
			}
		}
		// A failed fetch is turned into null here, so the failure message below is built for both
		// a failure and a missing result.
		val data = (if (fetched is Result.Failure) null else fetched) as DownloadManager.DownloadData?
		val manager = first as DownloadManagerImpl
		val key = fifth as DownloadKey
		// The download key is removed from the active set under its lock whether the fetch worked
		// or not.
		synchronized(manager.activeDownloadsLock) {
			manager.activeDownloads.remove(key)
		}
		// With second = "u", a failed fetch gives a failure whose message is "Failed to download
		// content from url (u)", with the fetch exception attached as its cause.
		val outcome = data
			?: Results.createFailure(
				Exception(
					TextBuilders.appendWithSuffix(StringBuilder("Failed to download content from url ("), second as String, ')'),
					ResultBox.exceptionOrNull(fetched)
				)
			)
		return Result<Any?>(outcome)
	}

	/**
	 * Collects the flow in fifth while the lifecycle is at least minState, sends each value to the
	 * producer, and finishes with Unit.
	 */
	private fun collectWhileStarted(result: Any?): Any? {
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				val producer = first as ProducerScope<Any?>
				val lifecycle = second as Lifecycle
				val minState = third as Lifecycle.State
				val context = fourth as CoroutineContext
				val flow = fifth as Flow<Any?>
				label = 1
				// INITIALIZED is rejected before any collection starts, because the lifecycle has
				// no state below it to stop at.
				if (minState == Lifecycle.State.INITIALIZED) {
					throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
				}
				// A lifecycle that is already DESTROYED skips collection and returns Unit at once.
				// Otherwise collection restarts each time the state rises to minState and is
				// cancelled when it drops below it.
				if (lifecycle.currentState != Lifecycle.State.DESTROYED &&
					callSuspending { lifecycle.repeatOnLifecycle(minState) { withContext(context) { flow.collect { producer.send(it) } } } } == suspended
				) {
					return suspended
				}
			}
			1 -> Results.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return Unit
	}

	/**
	 * Three labels. Label 0 asks for the lock, label 1 resumes after the lock is acquired, and
	 * label 2 resumes after the block. Once the lock is held it is released after the block
	 * returns and also when the block throws.
	 */
	private fun runLocked(result: Any?): Any? {
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		val mutex: Mutex
		val outcome: Any?
		if (label == 2) {
			mutex = third as Mutex
			outcome = try {
				Results.throwOnFailure(result)
				result
			} catch (e: Throwable) {
				mutex.unlock()
				throw e
			}
		} else {
			val scope: CoroutineScope
			val block: Function2<Any?, Any?, Any?>
			if (label == 0) {
				Results.throwOnFailure(result)
				scope = third as CoroutineScope
				mutex = fourth as Mutex
				@Suppress("UNCHECKED_CAST")
				block = fifth as Function2<Any?, Any?, Any?>
				// The mutex and block are saved in first and second, because lock may suspend and
				// the locals are lost.
				first = mutex
				second = block
				label = 1
				if (callSuspending { mutex.lock() } == suspended) {
					return suspended
				}
			} else if (label == 1) {
				@Suppress("UNCHECKED_CAST")
				block = second as Function2<Any?, Any?, Any?>
				mutex = first as Mutex
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
			} else {
				throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
			outcome = try {
				// The scope in third has already been read, so third can now hold the mutex for
				// the label-2 resumption. first and second are cleared because they are no longer
				// needed.
				third = mutex
				first = null
				second = null
				label = 2
				block.invoke(scope, this)
			} catch (e: Throwable) {
				mutex.unlock()
				throw e
			}
			if (outcome == suspended) {
				return suspended
			}
		}
		mutex.unlock()
		return outcome
	}

	/**
	 * Builds an image load task from the target, request data and options and runs it. The last
	 * argument is true only when fifth holds a bitmap.
	 */
	private fun loadImage(result: Any?): Any? {
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				val target = first as ImageTarget
				val task = ImageLoadTask(
					target,
					(second as ImageRequestSpec).data,
					0,
					target,
					third as ImageOptions,
					fourth as ImageListener,
					(fifth as Bitmap?) != null
				)
				label = 1
				// Returns execute's answer directly: either COROUTINE_SUSPENDED or the finished
				// result, which label 1 passes through unchanged on resumption.
				return task.execute(target, this)
			}
			1 -> {
				Results.throwOnFailure(result)
				return result
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
	}

	/**
	 * Runs a recomposer loop. Under the recomposer's lock it claims the runner job, then registers
	 * a snapshot apply observer, adds itself to the shared running set and runs the block with the
	 * frame clock. Failures are held in failure so the cleanup at the end always runs before the
	 * exception is rethrown.
	 */
	private fun runRecomposer(result: Any?): Any? {
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		val job: Job
		val handle: androidx.compose.runtime.snapshots.ObserverHandle
		var failure: Throwable? = null
		if (label == 0) {
			Results.throwOnFailure(result)
			job = (second as CoroutineScope).coroutineContext.job
			val recomposer = third as ChangeTracker
			synchronized(recomposer.lock) {
				// A recorded close cause is rethrown as is, so a closed recomposer refuses to
				// start.
				val closeCause = recomposer.closeCause
				if (closeCause != null) {
					throw closeCause
				}
				// A compareTo result of 0 or less means the phase is ShuttingDown or comes before
				// it in RecomposerState order.
				if (recomposer.stateFlow.value.compareTo(RecomposerState.ShuttingDown) <= 0) {
					throw IllegalStateException("Recomposer shut down")
				}
				if (recomposer.job != null) {
					throw IllegalStateException("Recomposer already running")
				}
				// Storing this job claims the recomposer. A second runner started while this one
				// is active fails with "Recomposer already running".
				recomposer.job = job
				recomposer.deriveStateLocked()
			}
			val observer = RecomposerObserver(third as ChangeTracker, 5)
			handle = Snapshot.registerApplyObserver(observer)
			val info = (third as ChangeTracker).recomposerInfo
			// Appends this recomposer to the running set, retrying until the compare-and-set succeeds.
			do {
				val cell = ChangeTracker.state
				val current = cell.value
				var updated = current as LinkedOrderedSet
				val end = Symbols.END_OF_CHAIN
				val links = updated.hashMap
				// If info is already in the set, updated stays the same object as current, and the
				// loop ends without a compare-and-set. With an empty set, info becomes both first
				// and last with both links at END_OF_CHAIN. With last element L, L's next link
				// becomes info, and info's previous link is L.
				if (links.get(info) == null) {
					if (updated.hashMap.size == 0) {
						val newLinks = links.put(info, Links(end, end))
						updated = LinkedOrderedSet(info, info, newLinks)
					} else {
						val last = updated.lastElement
						val lastLinks = links.get(last) as Links
						val newLinks = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end))
						updated = LinkedOrderedSet(updated.firstElement, info, newLinks)
					}
				}
			} while (current !== updated && !cell.compareAndSet(current, updated))
			try {
				val owner = third as ChangeTracker
				synchronized(owner.lock) {
					val compositions = owner.knownCompositions
					val size = compositions.size
					// Every known composition is invalidated under the lock, so all of them are
					// marked for recomposition by this runner.
					for (i in 0 until size) {
						(compositions.get(i) as ControlledComposition).invalidateAll()
					}
				}
				val block = fourth as suspend CoroutineScope.(MonotonicFrameClock) -> Unit
				val clock = fifth as MonotonicFrameClock
				// The job and observer handle are saved in second and first, because the cleanup
				// after resumption needs both.
				second = job
				first = handle
				label = 1
				if (callSuspending { coroutineScope { block(this, clock) } } == suspended) {
					return suspended
				}
			} catch (e: Throwable) {
				// A failure here is kept rather than rethrown, so the observer is disposed and the
				// job slot released before it propagates.
				failure = e
			}
		} else {
			if (label != 1) {
				throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
			// Resumption after the block: the handle and job are restored, and any failure of the
			// block is kept for rethrow after cleanup.
			handle = first as androidx.compose.runtime.snapshots.ObserverHandle
			job = second as Job
			try {
				Results.throwOnFailure(result)
			} catch (e: Throwable) {
				failure = e
			}
		}
		// Cleanup runs on both the success and the failure path. The runner job is cleared only if it
		// still holds this job, so a newer runner is left in place.
		handle.dispose()
		val recomposer = third as ChangeTracker
		synchronized(recomposer.lock) {
			if (recomposer.job === job) {
				recomposer.job = null
			}
			recomposer.deriveStateLocked()
		}
		// The recomposer info is also removed from the shared running set, undoing the
		// compare-and-set loop above.
		CodecHelper.removeSubscription((third as ChangeTracker).recomposerInfo)
		// Cleanup has already run on this path, so the saved failure can now be thrown.
		if (failure != null) {
			throw failure
		}
		return Unit
	}

	/**
	 * Resets the gesture tracker and its active and moved flags, then runs a pointer event scope
	 * with a GestureStep built from the callbacks. It returns Unit when that scope ends.
	 */
	private fun trackGesture(result: Any?): Any? {
		val state = second as GestureState
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				val scope = first as CoroutineScope
				state.tracker.reset()
				state.active = false
				state.moved = false
				val handle = third as PointerInputHandle
				val step = GestureStep(fourth as GestureCallback, scope, state, fifth as GestureEndCallback, null, 1)
				label = 1
				if (handle.runEventScope(step, this) == suspended) {
					return suspended
				}
			}
			1 -> Results.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return Unit
	}

	/**
	 * Runs the SDK start-up in order: nested start task, consent setup, config load, privacy hook,
	 * a further context step, network activation, app-key start, adapter loading, completion, and
	 * finally a background launch. On resume, step is taken from the label, and each later block
	 * runs only when step is at or below its number. For example, resuming at label 4 unwraps the
	 * config Result, skips steps 1 to 3 and continues at step 4.
	 */
	private fun initializeSdk(result: Any?): Any? {
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		val scope: CoroutineScope
		val step: Int
		var configResult: Any? = null
		var networkConfig: com.appodeal.ads.networking.j? = null
		var activationResults: Any? = null
		var adapterResults: Any? = null
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				scope = third as CoroutineScope
				val sessionManager = (fourth as SdkInitializer).sessionManager as com.appodeal.ads.utils.session.j
				label = 1
				val session = sessionManager.a_4
				// Starts the session observers only once.
				if (!session.f.getAndSet(true)) {
					val sessionStates = session.a_4.f as Flow<Any?>
					val onSession = com.appodeal.ads.utils.session.h(session, null, 1)
					FlowSupport.launchIn(sessionStates.onEach(onSession as suspend (Any?) -> Unit), session.c_3)
					val lastActivity = Ref.ObjectRef<Any?>()
					val firstActivity = Ref.BooleanRef()
					firstActivity.element = true
					val activityFlow = session.d.getActivityFlow()
					val onActivity = SuspendStep(lastActivity, session, firstActivity, null, 16)
					FlowSupport.launchIn(activityFlow.onEach(onActivity as suspend (Any?) -> Unit), session.c_3)
					val sessionEvents = session.a_4.g as Flow<Any?>
					val onEvent = com.appodeal.ads.utils.session.f(session, null, 1)
					FlowSupport.launchIn(sessionEvents.onEach(onEvent as suspend (Any?) -> Unit), session.c_3)
					session.a_4.a()
				}
				step = 1
			}
			1 -> {
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				step = 1
			}
			2 -> {
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				step = 2
			}
			3 -> {
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				step = 3
			}
			4 -> {
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				// Label 4 resumes from the config loader with a boxed Result, so its inner value,
				// which may be a failure, is kept in configResult.
				configResult = (result as Result<Any?>).value
				step = 4
			}
			5 -> {
				// At labels 5 and 6 the config result comes back from first, where it was saved
				// before those suspensions.
				configResult = first
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				step = 5
			}
			6 -> {
				configResult = first
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				step = 6
			}
			7 -> {
				// At labels 7 and 8 the parsed network config is restored from first.
				networkConfig = first as com.appodeal.ads.networking.j
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				activationResults = result
				step = 7
			}
			8 -> {
				networkConfig = first as com.appodeal.ads.networking.j
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				step = 8
			}
			9 -> {
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				adapterResults = result
				step = 9
			}
			10 -> {
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				step = 10
			}
			11 -> {
				scope = third as CoroutineScope
				Results.throwOnFailure(result)
				step = 11
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		// Runs the variant-7 task (startSdk) inside a nested coroutineScope and waits for it
		// before any later step.
		if (step <= 1) {
			val initializer = fourth as SdkInitializer
			val application = fifth as Application
			val appKey = second as String
			val callback = com.appodeal.ads.w1(2)
			label = 2
			if (callSuspending { coroutineScope(SuspendTask(initializer, application, appKey, callback, null) as suspend CoroutineScope.() -> Any?) } == suspended) {
				return suspended
			}
		}
		// This step never suspends. label is set to 3 first, so a later resumption does not run it
		// again.
		if (step <= 2) {
			label = 3
			val regulator = com.appodeal.ads.b2.b.value as com.appodeal.ads.regulator.o
			val consent = regulator.b.value as com.appodeal.ads.regulator.shared.SharedRegulator
			val applicationContext = regulator.a.a.getApplicationContext()
			// Reads the stored consent values once and listens for later changes.
			if (!consent.b.getAndSet(true)) {
				val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
				consent.d(preferences)
				consent.b(preferences)
				consent.g(preferences)
				consent.h(preferences)
				consent.f(preferences)
				consent.c(preferences)
				consent.e(preferences)
				preferences.registerOnSharedPreferenceChangeListener(
					consent.a.value as SharedPreferences.OnSharedPreferenceChangeListener
				)
			}
		}
		if (step <= 3) {
			val loader = (fourth as SdkInitializer).configLoader as com.appodeal.ads.adapters.bidon.interstitial.a
			label = 4
			configResult = loader.n(this)
			if (configResult == suspended) {
				return suspended
			}
		}
		if (step <= 4) {
			// The config result is saved in first because the steps after it can suspend.
			first = configResult
			label = 5
			val regulator = com.appodeal.ads.b2.b.value as com.appodeal.ads.regulator.o
			com.appodeal.ads.privacy.e.b = CoreLambda(regulator, 1)
		}
		if (step <= 5) {
			first = configResult
			label = 6
			if (com.appodeal.ads.b2.a(fifth as Context, false, this) == suspended) {
				return suspended
			}
		}
		var configFailed = false
		if (step <= 6) {
			// A failed config is logged and recorded as an initialization error. The SDK then
			// starts with the app key alone, and configFailed makes the code skip network
			// activation and adapter loading, going straight to completion.
			if (configResult is Result.Failure) {
				val error = ResultBox.exceptionOrNull(configResult)
				Log.log(error)
				val state = (fourth as SdkInitializer).initializationState as com.appodeal.ads.initializing.i
				state.a.add(ApdInitializationError.InternalError.SdkConfigurationError(error))
				first = null
				label = 10
				if ((fourth as SdkInitializer).startWithAppKey(second as String, this) == suspended) {
					return suspended
				}
				configFailed = true
			} else {
				Results.throwOnFailure(configResult)
				val config = configResult as com.appodeal.ads.networking.j
				networkConfig = config
				val initializer = fourth as SdkInitializer
				(initializer.analytics as AppodealAnalytics).setGeneralParamsProvider(CoreLambda(initializer, 0))
				val loader = (fourth as SdkInitializer).networkLoader as com.appodeal.ads.z3
				first = config
				label = 7
				activationResults = loader.f(fifth as Context, config, this)
				if (activationResults == suspended) {
					return suspended
				}
			}
		}
		if (!configFailed) {
			if (step <= 7) {
				// Activation results from the network loader are applied before the app-key start,
				// and adapter results are applied after it.
				SdkInitializer.applyNetworkResults(fourth as SdkInitializer, activationResults as Map<*, *>)
				first = networkConfig
				label = 8
				if ((fourth as SdkInitializer).startWithAppKey(second as String, this) == suspended) {
					return suspended
				}
			}
			if (step <= 8) {
				val loader = (fourth as SdkInitializer).networkLoader as com.appodeal.ads.z3
				first = null
				label = 9
				// The network config was kept in networkConfig, or restored from first at label 8,
				// before being passed to adapter loading.
				adapterResults = loader.a(fifth as Context, networkConfig, this)
				if (adapterResults == suspended) {
					return suspended
				}
			}
			if (step <= 9) {
				SdkInitializer.applyNetworkResults(fourth as SdkInitializer, adapterResults as Map<*, *>)
			}
		}
		if (step <= 10) {
			val completion = (fourth as SdkInitializer).completion as com.appodeal.ads.d2
			label = 11
			if (completion.a(this) == suspended) {
				return suspended
			}
		}
		// Returns the Job of a task launched on the background dispatcher in the receiver scope.
		// It is not awaited, so this coroutine finishes as soon as it is launched.
		return CoroutineBuilders.launch(
			scope,
			DispatcherHolder.background,
			null,
			InitTask(fourth as SdkInitializer, fifth as Context, null, 1),
			2
		)
	}

	/**
	 * Two storage steps run on the storage's context and can suspend at labels 1 and 2.
	 * resumeLabel chooses which part runs: 0 does everything, 1 skips setup, and 2 goes straight
	 * to logging and registration.
	 */
	private fun startSdk(result: Any?): Any? {
		val appKey = second as String
		val application = fourth as Application
		val initializer = third as SdkInitializer
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		val resumeLabel = label
		if (resumeLabel == 0) {
			Results.throwOnFailure(result)
		} else if (resumeLabel != 1 && resumeLabel != 2) {
			throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		try {
			val applicationContext: Context
			// Setup done only on first entry: memory-tracker callbacks, a session-state observer
			// launched in the lifecycle scope, and the first storage step keyed by appKey.
			if (resumeLabel == 0) {
				val tracker = initializer.memoryTracker as com.appodeal.ads.utils.tracker.a
				val trackerTarget = tracker.a
				application.registerComponentCallbacks(com.appodeal.ads.utils.tracker.b(trackerTarget))
				val lifecycle = (initializer.lifecycleHolder as com.appodeal.ads.i4).a
				val sessionStates = (lifecycle.e as com.appodeal.ads.utils.session.j).a_4.j
				val context: Context = application
				val onSession = LifecycleStep(lifecycle, null, 1)
				FlowSupport.launchIn(sessionStates.onEach(onSession as suspend (Any?) -> Unit), lifecycle.a)
				logInternal("AdLifecycleTracker", "Initialized")
				applicationContext = context.getApplicationContext()
				val storage = initializer.storage as com.appodeal.ads.storage.a
				// The application context is saved in first, because both storage steps may
				// suspend.
				first = applicationContext
				label = 1
				val store = storage.a
				if (CoroutineBuilders.withContext(
						store.a.value as CoroutineContext,
						com.appodeal.ads.storage.f(2, store, appKey, null),
						this
					) == suspended
				) {
					return suspended
				}
			} else {
				applicationContext = first as Context
				Results.throwOnFailure(result)
			}
			if (resumeLabel <= 1) {
				NetworkStatus.init(applicationContext)
				// The base URL is picked in order: the debug override, then the value in v4.a,
				// then the built-in default.
				var baseUrl = com.appodeal.ads.utils.debug.f.d.value as String?
				if (baseUrl == null) {
					baseUrl = com.appodeal.ads.v4.a
					if (baseUrl == null) {
						baseUrl = "https://c.appbaqend.com:443"
					}
				}
				AppodealEndpoints.init(baseUrl, initializer.indexProvider as IndexProvider)
				val storage = initializer.storage as com.appodeal.ads.storage.a
				first = applicationContext
				label = 2
				val store = storage.a
				if (CoroutineBuilders.withContext(
						store.a.value as CoroutineContext,
						com.appodeal.ads.storage.g(store, null, 4),
						this
					) == suspended
				) {
					return suspended
				}
			}
			com.appodeal.ads.utils.a.b(applicationContext)
			com.appodeal.ads.utils.a.d(applicationContext)
			com.appodeal.ads.utils.campaign_frequency.b.a()
			com.appodeal.ads.segments.d.b()
			val version = Constants.SDK_VERSION
			// The build date is formatted as day, month and two-digit year, for example 050307 for
			// 5 March 2007.
			val buildDate = DateFormat.format("ddMMyy", Constants.BUILD_DATE)
			val packageName = applicationContext.getPackageName()
			Log.log(
				"SDK-Public", "Initialize",
				"v" + version + "/" + buildDate + " initialized, appKey: " + appKey + ", package name: " + packageName
			)
			Log.log(
				"SDK-Public", "Initialize",
				"Current device is: " + (if (com.appodeal.ads.m0.p()) "Emulator" else "Real Device")
			)
			// The "For" line is logged only when both f_2 and g are set. With f_2 = "X", g = "1"
			// and h_2 = null, it reads "For X v1".
			if (com.appodeal.ads.w0.f_2 != null && com.appodeal.ads.w0.g != null) {
				if (com.appodeal.ads.w0.h_2 != null) {
					Log.log(
						"SDK-Public", "Initialize",
						"For " + com.appodeal.ads.w0.f_2 + " v" + com.appodeal.ads.w0.g + " ev" + com.appodeal.ads.w0.h_2
					)
				} else {
					Log.log(
						"SDK-Public", "Initialize",
						"For " + com.appodeal.ads.w0.f_2 + " v" + com.appodeal.ads.w0.g
					)
				}
			}
			Log.log(
				"SDK-Public", "Initialize",
				"Google play services version: " + com.appodeal.ads.k3.c(applicationContext)
			)
			AppodealPackageAddedReceiver().register(applicationContext)
			(fifth as com.appodeal.ads.w1).b()
			return Unit
		} catch (e: Exception) {
			val reporter = com.appodeal.ads.q0.a
			val message = e.message
			reporter.b(message ?: "")
			com.appodeal.ads.w0.a = false
			return Unit
		}
	}

	/**
	 * Runs the request step under a 20000 ms timeout. A timeout becomes a failed Result instead of
	 * an exception.
	 */
	private fun requestWithTimeout(result: Any?): Any? {
		val request = fourth as com.appodeal.ads.q2
		val endpoint = third as com.appodeal.ads.q2
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		val outcome: Any?
		val url: String
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				// The URL is the endpoint host, a slash, and the request's m_2 field. It is saved
				// in second so the timeout message can use it after resumption.
				url = endpoint.b.getHost() + "/" + request.m_2
				val step = RequestStep(endpoint, request, fifth as com.appodeal.ads.networking.processors.a, null, 8)
				second = url
				label = 1
				outcome = callSuspending { withTimeoutOrNull(20000L, step as suspend CoroutineScope.() -> Any?) }
				if (outcome == suspended) {
					return suspended
				}
			}
			1 -> {
				url = second as String
				Results.throwOnFailure(result)
				outcome = result
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		// A null outcome means the timeout expired. With URL "h/p", the error message is "Request
		// failed by timeout: 20000. h/p".
		val box = outcome as Result<Any?>?
		val value: Any?
		if (box != null) {
			value = box.value
		} else {
			val message = "Request failed by timeout: 20000. " + url
			val error = HttpError.TimeoutError(message)
			Log.log(error)
			value = ResultExtKt.asFailure(error)
		}
		return Result<Any?>(value)
	}

	/**
	 * Produces updates to a channel. It first sends the current source value. Then, without a flow
	 * in fourth, it may launch a helper and waits for the channel to close. With a flow, it
	 * collects that flow into the channel. Labels 2 and 3 are the final resumptions and just
	 * return Unit.
	 */
	private fun produceUpdates(result: Any?): Any? {
		val target = fifth as androidx.compose.runtime.IntState
		val source = third as androidx.compose.runtime.IntState
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		val ref: Ref.ObjectRef<Any?>
		val producer: ProducerScope<Any?>
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				producer = second as ProducerScope<Any?>
				ref = Ref.ObjectRef()
				// The initial value is sent before any later updates, so a receiver always gets
				// the source's value first.
				val event = ChannelEvent(source.value)
				second = producer
				first = ref
				label = 1
				if (callSuspending { producer.send(event) } == suspended) {
					return suspended
				}
			}
			1 -> {
				@Suppress("UNCHECKED_CAST")
				ref = first as Ref.ObjectRef<Any?>
				producer = second as ProducerScope<Any?>
				Results.throwOnFailure(result)
			}
			2, 3 -> {
				Results.throwOnFailure(result)
				return Unit
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		val flow = fourth as Flow<*>?
		if (flow == null) {
			// The helper is launched only when target is nonzero and none is stored in ref yet.
			// The onClose lambda is given the same ref.
			if (target.value != 0 && ref.element == null) {
				ref.element = CoroutineBuilders.launch(producer, null, null, SuspendStep(target, ref, source, producer, null, 22), 3)
			}
			val onClose = CoreLambda(ref, 24)
			// The slots are cleared before the final suspension, because nothing after it reads
			// them.
			second = null
			first = null
			label = 2
			if (FlowSupport.awaitClose(producer, onClose, this) == suspended) {
				return suspended
			}
		} else {
			val prepared = flow as Flow<Any?>
			val collector = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i0(target, ref, producer, source)
			second = null
			first = null
			label = 3
			if (callSuspending { prepared.collect(collector) } == suspended) {
				return suspended
			}
		}
		return Unit
	}

	/**
	 * Runs the media download on the IO dispatcher, then removes the URL from the f and g maps. A
	 * failed download throws at label 1 before the removal, so the entries stay.
	 */
	private fun cacheMedia(result: Any?): Any? {
		val url = second as String
		val mediaCache = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				val appContext = mediaCache.b
				val file = third as File
				val name = fourth as String
				val listener = fifth as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b
				label = 1
				if (CoroutineBuilders.withContext(
						DispatcherChoice.io,
						com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d(appContext, url, file, listener, name, null),
						this
					) == suspended
				) {
					return suspended
				}
			}
			1 -> Results.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		mediaCache.f.remove(url)
		mediaCache.g.remove(url)
		return Unit
	}

	/**
	 * Stores the renderer and the ad's h value in VastActivity's static fields, then runs the show
	 * block in a coroutineScope and returns its result as a Job. The same teardown runs on success
	 * and on failure: finish the activity held in g0, clear the four static fields and call
	 * reflection.a.f.
	 */
	private fun showVast(result: Any?): Any? {
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		if (label == 0) {
			Results.throwOnFailure(result)
		} else if (label != 1) {
			throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		val job = try {
			val outcome: Any?
			if (label == 0) {
				VastActivity.h0 = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a
				val adData = third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r
				VastActivity.i0 = adData.h
				val block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.a(
					fourth as RenderOptions,
					fifth as Context,
					adData,
					second as String,
					null
				)
				label = 1
				outcome = callSuspending { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
				if (outcome == suspended) {
					return suspended
				}
			} else {
				Results.throwOnFailure(result)
				outcome = result
			}
			outcome as Job
		} catch (e: Throwable) {
			// On failure, teardown matches the success path and then the exception is rethrown.
			val activity: Activity? = VastActivity.g0.get() as VastActivity?
			if (activity != null) {
				activity.finish()
			}
			VastActivity.j0 = null
			VastActivity.h0 = null
			VastActivity.m0 = null
			VastActivity.i0 = null
			com.appodeal.ads.utils.reflection.a.f()
			throw e
		}
		val activity: Activity? = VastActivity.g0.get() as VastActivity?
		if (activity != null) {
			activity.finish()
		}
		VastActivity.j0 = null
		VastActivity.h0 = null
		VastActivity.m0 = null
		VastActivity.i0 = null
		com.appodeal.ads.utils.reflection.a.f()
		return job
	}

	/**
	 * Sends a POST request to the URL in second and resumes with the HTTP result. It returns true
	 * when the status is at least lowerBound and below upperBound.
	 */
	private fun sendRequest(result: Any?): Any? {
		val url = second as String
		val suspended = CoroutineSignal.COROUTINE_SUSPENDED
		var response = result
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				val client = first as Client
				val headerValue = third as String?
				val payload = fourth as ByteArray?
				val options = fifth as RequestOptions
				val builder = RequestBuilder()
				builder.setMethod(HttpMethod.POST)
				builder.url = url
				// The header is added only for a non-null, non-blank value.
				if (headerValue != null && !TextChecks.isBlank(headerValue)) {
					com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.h(headerValue, 0).invoke(builder.headers)
				}
				var type: KType? = null
				val bodyClass = ByteArray::class.java
				// A null payload sends an empty body typed as ByteArray. A payload that is already
				// an OutgoingBody is sent without type info. Any other payload is sent as bytes
				// with ByteArray type info.
				if (payload == null) {
					builder.body = EmptyBody.instance
					val kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(bodyClass)
					try {
						type = kotlin.jvm.internal.Reflection.typeOf(bodyClass)
					} catch (e: Throwable) {
					}
					builder.setBodyType(BodyTypeInfo(kClass, type))
				} else if ((payload as Any) is OutgoingBody) {
					builder.body = payload
					builder.setBodyType(null)
				} else {
					builder.body = payload
					val kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(bodyClass)
					try {
						type = kotlin.jvm.internal.Reflection.typeOf(bodyClass)
					} catch (e: Throwable) {
					}
					builder.setBodyType(BodyTypeInfo(kClass, type))
				}
				RequestConfig.applyOptions(builder, options)
				com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.b.i(builder, 5000L)
				// The method is set to POST again after the options are applied, so the request is
				// a POST whatever the options set.
				builder.setMethod(HttpMethod.POST)
				val call = ClientRequest(builder, client)
				label = 1
				response = call.execute(this)
				if (response == suspended) {
					return suspended
				}
			}
			1 -> Results.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		val status = (response as HttpResult).status()
		MolocoLogger.debugBuildLog("HttpClient", "Response status: $status for url: $url")
		// Example: a status that compares below lowerBound, or at or above upperBound, gives
		// false. Any other status gives true.
		return !(status.compareWith(ResponseCode.lowerBound) < 0 || status.compareWith(ResponseCode.upperBound) >= 0)
	}

	/**
	 * Splits the rect in third into regions and starts one async RegionTask per region in the
	 * receiver scope. It then awaits them all and resumes with their results in region order.
	 */
	private fun sampleRegions(result: Any?): Any? {
		val background = second as io.bidmachine.rendering.internal.meanbackground.k
		when (label) {
			0 -> {
				Results.throwOnFailure(result)
				val scope = first as CoroutineScope
				val regions = io.bidmachine.rendering.internal.meanbackground.k.b(background).a(third as Rect)
				val context = fourth as CoroutineContext
				val bitmap = fifth as Bitmap
				// The list capacity is only a size hint: the region count when it is known,
				// otherwise 10.
				val tasks = ArrayList<Any?>(CollectionUtils.sizeOrDefault(regions, 10))
				@Suppress("UNCHECKED_CAST")
				for (rect in regions as Iterable<Rect>) {
					tasks.add(
						CoroutineBuilders.async(
							scope,
							context.plus(io.bidmachine.rendering.internal.f.i.a().b()),
							RegionTask(background, bitmap, rect, null, 17),
							2
						)
					)
				}
				label = 1
				return Awaits.awaitAll(tasks, this)
			}
			1 -> {
				Results.throwOnFailure(result)
				return result
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
	}
}
