package p.haeg.adapter

import android.os.Looper
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.prebid.mobile.api.rendering.InterstitialView
import org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo
import kotlin.time.Duration.Companion.seconds

/**
 * Tries the foreground-activity search first (1 s limit). It then walks the view's fields and
 * finally does a reflection search (40 s limit).
 */
internal class PrebidInterstitialVideoExtractor(
    private val adNetworkParams: AdNetworkParams,
    private val config: PrebidConfig?
) {

    // Jobs of the running extractions
    private var dialogJob: Job? = null
    private var alternativeJob: Job? = null
    private var reflectionJob: Job? = null

    // Timeout for the search in the foreground activity
    private val initialDelay = 1.seconds

    // Timeout for reflection-based extraction
    private val timeoutMs = 40.seconds

    /**
     * Finds the InterstitialVideo behind the view via reflection.
     */
    fun findInterstitialVideo(view: Any?): InterstitialVideo? {
        return runSafely {
            // Returns null when either Prebid class is absent, before any of their types is
            // touched.
            if (ClassChecker.isAvailable("org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface") &&
                ClassChecker.isAvailable("org.prebid.mobile.api.rendering.InterstitialView")
            ) {
                // The chain is interstitialController, then bidInterstitialView, then
                // interstitialVideo. Any null step gives null.
                view?.let { ReflectionUtils.getField(it, "interstitialController", PrebidMobileInterstitialControllerInterface::class.java) }
                    ?.let { ReflectionUtils.getField(it, "bidInterstitialView", InterstitialView::class.java) }
                    ?.let { ReflectionUtils.getField(it, "interstitialVideo", InterstitialVideo::class.java) }
            } else null
        } as InterstitialVideo?
    }

    /**
     * Reports the dialog on the event bus, but only while the coroutine is still active.
     */
    fun showDialog(dialog: Any?, isCoroutineActive: () -> Boolean = { true }) {
        if (!isCoroutineActive()) {
            return
        }
        if (dialog != null) {
            adNetworkParams.eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, dialog)
            // DATA_READY is posted before DIALOG_DISPLAYED. A null dialog posts nothing.
            adNetworkParams.eventBus.post(AdEventType.ON_AD_DIALOG_DISPLAYED, dialog)

        }
    }

    /**
     * Reports the InterstitialVideo of the view, or falls back to a reflection search if not found.
     */
    fun showVideo(view: Any?) {
        // When the field chain finds nothing, the reflection search's result, which may be null,
        // goes to showDialog.
        findInterstitialVideo(view)?.let { showDialog(it) } ?: extractWithReflection(view, {
            showDialog(it)
        })
    }

    /**
     * Searches the foreground activity for the InterstitialVideo, falling back to extractAlternative.
     */
    fun extractVideoAsync(view: Any?) {
        // Nothing is launched when InterstitialVideo is absent.
        if (!ClassChecker.isAvailable("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo")) {
            return
        }
        dialogJob = adNetworkParams.scope.launch {
            // After 1 s the result is null and the fallback runs.
            val interstitialVideo = withTimeoutOrNull(initialDelay) {
                val activity = ForegroundActivityManager.getForegroundActivity() ?: ReflectionUtils.getTopActivity()
                ObjectFactory.findInActivity(
                    InterstitialVideo::class.java,
                    activity,
                    config?.eCDialog?.md ?: 3
                )
            } as InterstitialVideo?

            if (interstitialVideo != null) {
                // A cancelled job posts nothing.
                showDialog(interstitialVideo) { isActive }
            } else {
                extractAlternative(view)
            }
        }
    }

    /**
     * Runs showVideo on the main thread.
     */
    fun extractAlternative(view: Any?) {
        // On the main thread this runs directly, so no job is kept and cancelJobs cannot stop it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showVideo(view)
            return
        } else {
            val scope= adNetworkParams.scope
            alternativeJob = scope.launch(Dispatchers.Main) {
                // Skips the work if the job was cancelled before it started on Main.
                ensureActive()
                showVideo(view)
            }
        }
    }

    /**
     * Searches the object via reflection within the timeout and passes the result to the callback.
     */
    fun extractWithReflection(view: Any?, onResult: (Any?) -> Unit) {
        val scope= adNetworkParams.scope
        reflectionJob = scope.launch(Dispatchers.Main) {
            // After 40 s the result is null and null is still passed to onResult.
            val dialog = withTimeoutOrNull(timeoutMs) {
                ensureActive()
                ObjectFactory.findObject(
                    ReflectionId.PREBID_INTERSTITIAL_VAST_DIALOG,
                    InterstitialVideo::class.java,
                    view,
                    config?.aDialog?.md
                )
            } as InterstitialVideo?
            ensureActive()
            // This is reached only if the job was not cancelled during the search.
            onResult.invoke(dialog)
        }
    }


    /**
     * Cancels all active coroutine/extraction jobs.
     */
    fun cancelJobs() {
        // Each job is cancelled and cleared, so calling this again does nothing.
        dialogJob?.cancel()
        dialogJob = null
        alternativeJob?.cancel()
        alternativeJob = null
        reflectionJob?.cancel()
        reflectionJob = null
    }
}
