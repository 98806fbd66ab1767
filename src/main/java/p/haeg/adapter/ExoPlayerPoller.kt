/*
 * Repeatedly searches an activity for a TextureView.SurfaceTextureListener and posts any found one
 * on the event bus. onActivityReady starts a DynamicPoller configured from the poller config: its
 * content step runs the lookup and its callback posts ON_AD_PLAYER_DATA_READY for a non-null
 * result. At most one poller is held; starting again cancels the previous one, and stop cancels it
 * and clears the reference.
 */
package p.haeg.adapter

import android.app.Activity
import android.view.TextureView
import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import kotlinx.coroutines.CoroutineScope
import unnamed.DefaultDispatcherRef

class ExoPlayerPoller(
    exoplayerDynamicPoller: RefDynamicPollerConfigAdNetworksDetails?,
    exoplayerMD: RefGenericConfigAdNetworksDetails?,
    private val coroutineScope: CoroutineScope,
    private val eventBus: EventBus
) {
    private var pollerConfig: RefDynamicPollerConfigAdNetworksDetails? = exoplayerDynamicPoller
    private val genericConfig: RefGenericConfigAdNetworksDetails? = exoplayerMD
    private var poller: DynamicPoller<*>? = null

    /**
     * A lookup failure is logged and turned into null, so the poller gets an empty result rather
     * than an exception.
     */
    private fun createPlayer(activity: Activity) = try {
        ObjectFactory.findInActivity(
            TextureView.SurfaceTextureListener::class.java,
            activity,
            genericConfig?.md
        )
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }

    private fun startPolling(activity: Activity) {
        // With no poller config nothing is started, and any poller already running is left
        // untouched.
        pollerConfig?.let { poller ->
            this.poller?.cancel()
            this.poller = DynamicPoller.create(
                DynamicPollerParams(
                    poller.initialDelayMS,
                    poller.timeoutMS,
                    delayMultiplier = poller.delayMultiplier,
                    scope = coroutineScope,
                    pollingDispatcher = DefaultDispatcherRef.a,
                    callbackDispatcher = DefaultDispatcherRef.a,
                    tag = "Admob_GAM_Exoplayer"
                ), content = { createPlayer(activity) },
                callback = { player ->
                    player?.let {
                        eventBus.post(
                            AdEventType.ON_AD_PLAYER_DATA_READY,
                            it
                        )
                    }
                }
            )
        }
    }

    fun onActivityReady(activity: Activity?) {
        activity?.let { startPolling(it) }
    }

    fun stop() {
        poller?.cancel()
        poller = null
    }
}
