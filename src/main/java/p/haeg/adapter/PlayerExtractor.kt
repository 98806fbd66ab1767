/*
 * Finds a player object of a requested class inside an activity, view group or other object, and
 * delivers it on the params' callback dispatcher. When the class is a ViewGroup type and the
 * source is an Activity or ViewGroup, the view tree is searched first; otherwise, or when that
 * search finds nothing, reflection is used. extract runs the search on the params' coroutine
 * scope. If nothing is found, it either starts a dynamic poller that repeats the same search or
 * reports null once. The job and the poller are kept so that release can cancel both.
 */
package p.haeg.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PlayerExtractor(val playerParams: PlayerParams) : PlayerConfigHolder2(playerParams) {

    private var extractJob: Job? = null
    private var poller: DynamicPoller<*>? = null

    private fun <T> onPlayerResolved(player: T?, extract: Class<T>) {
    }

    private fun <T> findView(
        extract: Class<T>,
        fromObject: Any?,
    ): View? {
        // Activities use the activity overload. Any other source is cast with as?, so a source
        // that is not a ViewGroup reaches the finder as null.
        return try {
            when (fromObject) {
                is Activity -> ViewFinder.findViewByClassName(fromObject, extract.name)
                else -> ViewFinder.findViewByClassName(fromObject as? ViewGroup, extract.name)
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t // Cancellation must propagate
            // Other failures are logged and count as not found, so extractPlayer falls back to
            // reflection.
            ErrorLogger.log(t)
            return null
        }
    }

    /**
     * True only when the requested class is ViewGroup or a subclass and the source is an Activity
     * or ViewGroup. For example, FrameLayout from an Activity qualifies, while String from any
     * source does not.
     */
    private fun <T> isExtractableView(extract: Class<T>, fromObject: Any?) =
            ViewGroup::class.java.isAssignableFrom(extract) &&
            (fromObject is Activity || fromObject is ViewGroup)

    /**
     * The return inside let leaves the function with true after the callback has run, so the false
     * branch is reached only when result is null.
     */
    private suspend fun <T> invokeCallbackIfNotNull(result: T?, callback: (T?) -> Unit): Boolean {
        return result?.let {
            invokeCallback(it, callback)
            return true
        } ?: false
    }

    private suspend fun <T> invokeCallback(result: T?, callback: (T?) -> Unit) {
        withContext(playerParams.callbackDispatcher) {
            // Skips the callback if the job was cancelled while it switched dispatchers.
            ensureActive()
            callback.invoke(result)
        }
    }

    private fun <T> extractByReflection(extract: Class<T>, fromObject: Any?): T? {
        return ObjectFactory.findObject(
            playerParams.reflectionId,
            extract,
            fromObject,
            playerConfig.md
        )
    }

    fun <T> extract(extract: Class<T>, fromObject: Any, callback: (T?) -> Unit) {
        extractJob = playerParams.coroutineScope.launch {
            ensureActive()
            val player = extractPlayer(extract, fromObject)
            // Checks for cancellation again after the search, which may be slow, so that a
            // released extractor does not deliver a result.
            coroutineContext.ensureActive()
            onPlayerResolved(player, extract)
            if (!invokeCallbackIfNotNull(player, callback)) {
                // With poller params, a miss hands the work to the poller and its callback
                // delivers later results. Without them, the miss is reported once as null.
                playerParams.dynamicPollerParams?.let { pollerParams ->
                    startPoller(playerParams.coroutineScope, pollerParams, extract, fromObject, callback)
                } ?: invokeCallback(null, callback)
            }
        }
    }

    private fun <T> startPoller(scope: CoroutineScope, dynamicPollerParams: DynamicPollerParams, extract: Class<T>, fromObject: Any, callback: (T?) -> Unit) {
        scope.ensureActive()
        poller = DynamicPoller.FACTORY.create(
            dynamicPollerParams,
            content = {
                if(!scope.isActive) {
                    // Cancels the poller from within its own content once the scope is inactive;
                    // the ensureActive that follows then throws and ends this attempt.
                    poller?.cancel()
                }
                scope.ensureActive()
                extractPlayer(extract, fromObject)
            },
            callback = {
                scope.ensureActive()
                callback(it)
            }
        )
    }

    /**
     * Any Exception thrown here is logged and turned into null, which is the value the callers
     * treat as a miss.
     */
    private fun <T> extractPlayer(extract: Class<T>, fromObject: Any?): T? = try {
        if (isExtractableView(extract, fromObject)) {
            val view = findView(extract, fromObject)
            if (view != null) {
                view as? T
            } else {
                extractByReflection(extract, fromObject)
            }
        } else {
            extractByReflection(extract, fromObject)
        }
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }

    /**
     * The poller is cancelled before the job, and both references are cleared, so a second call
     * does nothing.
     */
    open fun release() {
        poller?.cancel()
        poller = null

        extractJob?.cancel()
        extractJob = null
    }
}
