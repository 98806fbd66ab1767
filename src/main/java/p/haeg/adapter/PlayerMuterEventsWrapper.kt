/*
 * Ties a player muter to the ad event bus and sends a params report once the player is known to be
 * unmuted and the ad params have arrived. Bus events drive it: params ready fills one state flow,
 * while blocked or closed ads stop it. The muter callback posts the duration and, for an unmuted
 * player, fills the second flow. A coroutine then combines both flows, takes the first pair where
 * both are set, adds a usable video url to the params and sends the report. Every path that ends
 * the work, errors included, goes through stop, which cancels the job and drops the muter, the
 * flows and the bus.
 */
package p.haeg.adapter

import android.net.Uri
import com.mibefen.sdk.engine.AdBlockReason
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.KotlinTextChecks

class PlayerMuterEventsWrapper(
    private val coroutineScope: CoroutineScope,
    private var eventBus: EventBus?,
    private var playerMuter: AdLifecycle?
) : AdAction() {
    private var job: Job? = null
    private var paramsFlow: MutableStateFlow<AdDataTypeSetter?>? =
        MutableStateFlow<AdDataTypeSetter?>(null)
    private var playerInfoFlow: MutableStateFlow<PlaybackStatus?>? =
        MutableStateFlow<PlaybackStatus?>(null)
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionLogger(this, CoroutineExceptionHandler.Key)

    /**
     * Returns itself only when the SDK is initialized, the player muter feature is on and a muter
     * was given; otherwise it returns null and super.create is never called.
     */
    override fun create(onDoneCallback: () -> Unit): AdAction? {
        return if (!SdkController.isNotInitialized() && FeatureFlags.isPlayerMuterEnabled() && playerMuter != null) {
            super.create(onDoneCallback)
            this
        } else null
    }

    override fun fillEventsData() {
        eventsData.add(EventBusParams<Any?>(AdEventType.ON_AD_PLAYER_DATA_READY) {
            onPlayerDataReady(it)
        })
        eventsData.add(EventBusParams<Any?>(AdEventType.ON_PARAMS_READY) {
            onParamsReady(it as AdDataTypeSetter?)
        })
        eventsData.add(EventBusParams<Any?>(AdEventType.ON_AD_BLOCKED) {
            onAdBlocked(it as Array<AdBlockReason?>?)
        })
        eventsData.add(EventBusParams<Any?>(AdEventType.ON_AD_CLOSED) {
            onAdClosed(it)
        })
    }

    private fun onAdBlocked(adBlockReasons: Array<AdBlockReason?>?) {
        stop()
    }

    private fun onAdClosed(params: Any?) {
        stop()
    }

    /**
     * Params that arrive before the player info stay in the flow, so the two pieces can come in
     * either order.
     */
    private fun onParamsReady(params: AdDataTypeSetter?) {
        paramsFlow?.value = params
    }

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        handleAd(data)
    }

    /**
     * With the flows set to null, a later collectDataFromFlows stops instead of launching, and
     * later writes to the flows do nothing.
     */
    override fun releaseResources() {
        job?.cancel(null)
        job = null
        playerMuter?.release()
        playerMuter = null
        paramsFlow = null
        playerInfoFlow = null
        eventBus = null
        finish()
    }

    override fun stop() {
        releaseResources()
    }

    fun getEventBus(): EventBus? = eventBus

    private fun onPlayerDataReady(ad: Any?) {
        performAction(ad)
    }

    /**
     * A null ad stops at once; when playerMuter is null, or loadAd returns null, the elvis branch
     * stops as well.
     */
    private fun handleAd(ad: Any?) {
        if (ad == null) {
            stop()
        } else {
            playerMuter?.loadAd(ad, object : AdCallback {
                override fun onPlayerInfo(result: PlaybackStatus?) {
                    if (result != null) {
                        // The duration is posted before the mute check, so it is sent for muted
                        // players too.
                        getEventBus()?.post(AdEventType.ON_PLAYER_DURATION_READY, result.getDuration())
                        // Only an unmuted player leads to a report; a muted player or missing info
                        // stops the wrapper.
                        if (result.getMuteState() == MuteState.UnMuted) {
                            playerInfoFlow?.value = result
                            collectDataFromFlows()
                        } else {
                            stop()
                        }
                    } else {
                        stop()
                    }
                }
            }) ?: stop()
        }
    }

    private fun collectDataFromFlows() {
        if (playerInfoFlow != null && paramsFlow != null) {
            // Launched in the given scope plus the exception handler, so a failure is logged and
            // stops the wrapper.
            job = coroutineScope.plus(exceptionHandler)
                .launch {
                    playerInfoFlow?.let { nonNullPlayerFlow ->
                        job?.ensureActive()
                        // Waits for the first moment both the params and the player info are known
                        val dataPair = paramsFlow?.combine(nonNullPlayerFlow) { params, playerInfo ->
                            job?.ensureActive()
                            // For example, params that are set while player info is still null
                            // give null here; filterNotNull drops it, and first() suspends until
                            // both values are set.
                            if (params != null && playerInfo != null) {
                                params to playerInfo
                            } else null
                        }
                            ?.filterNotNull()
                            ?.first()
                        JsonFieldReader.execute {
                            dataPair?.let { pair ->
                                val (params, playerInfo) = pair
                                // A url with no scheme, or with the file scheme, is not copied
                                // into the params, and the report is still sent.
                                if (playerInfo.getVideoUrl().isValidVideoUrl()) {
                                    params.setVideoUrl(playerInfo.getVideoUrl())
                                }
                                job?.ensureActive()
                                sendReport(params)
                            }
                        }
                    }
                }
        } else {
            stop()
        }
    }

    private fun sendReport(params: AdDataTypeSetter) {
        // Launched on the outer scope rather than as a child of job, so cancelling the job does
        // not cancel it; stop after the send then releases everything.
        coroutineScope.launch(Dispatchers.IO) {
            ReportSender.send(ParamsReport(params))
            stop()
        }
    }

    /**
     * Parses the string as a Uri and returns false for null input, a null scheme, a scheme that
     * fails the KotlinTextChecks.P check, or the file scheme.
     */
    private fun String?.isValidVideoUrl(): Boolean {
        return this?.let { Uri.parse(it) }?.let { uri ->
            val scheme = uri.scheme
            scheme != null && !KotlinTextChecks.P(scheme) && scheme != "file"
        } ?: false
    }

    /**
     * Logs any uncaught coroutine error and then stops the outer wrapper, which releases all of
     * its resources.
     */
    internal class CoroutineExceptionLogger(
        private val outer: PlayerMuterEventsWrapper,
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.log(exception)
            outer.stop()
        }
    }
}
