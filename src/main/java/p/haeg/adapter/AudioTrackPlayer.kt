/*
 * Finds the AudioTrack behind a loaded ad by polling with reflection, then mutes it. loadAd starts
 * a poller whose content step searches the ad object and whose callback sets the volume to zero
 * and then reports to the AdCallback. release cancels any poll in flight.
 */
package p.haeg.adapter

import android.media.AudioTrack
import java.util.concurrent.TimeUnit

open class AudioTrackPlayer(val playerParams: PlayerParams) : PlayerConfigHolder2(playerParams), AdLifecycle {

    private var audioTrackHandle: DynamicPoller<AudioTrack>? = null

    init {
        initialize()
    }

    /**
     * Called with the [AudioTrack] found by the poller, which may be null.
     */

    fun <T> onAudioTrackReady(audioTrek: T) {}

    override fun loadAd(loadedAd: Any?, callback: AdCallback) {
        // A negative AudioTrack depth in the config disables the search. In that case, or when
        // there is no ad, null is reported at once so the caller still gets its callback.
        if (isAudioTrackDisabled() || loadedAd == null) {
            callback.onPlayerInfo(null)
            return
        }

        reportPlayerType(loadedAd)
        // The config timeout is in seconds, so a value of 5 becomes 5000 ms; maxRetries is 0 when
        // no poller params are given.
        audioTrackHandle = DynamicPoller.FACTORY.create(
            DynamicPollerParams(
                initialDelay = playerConfig.getAudioTrackInitialDelay(),
                timeout = TimeUnit.SECONDS.toMillis(playerConfig.getAudioTrackTimeout()),
                delayMultiplier = playerConfig.getAudioTrackDelayMultiplayer(),
                scope = playerParams.coroutineScope,
                tag = playerParams.sharedPrefKeyForStats,
                callbackDispatcher = playerParams.callbackDispatcher,
                maxRetries = playerParams.dynamicPollerParams?.maxRetries ?: 0,
                pollingDispatcher = playerParams.playerExtractorDispatcher,
            ),
            content = { createAudioTrack(loadedAd) },
            callback = { track ->
                onAudioTrackReady(track)
                try {
                    // Setting volume 0 mutes the track. The finally block reports to the callback
                    // even when the track is null or setVolume throws.
                    track?.setVolume(0F)
                } catch (e: Throwable) {
                    ErrorLogger.log(e)
                } finally {
                    callback.onPlayerInfo(null)
                }
            }
        )
    }

    fun reportPlayerType(view: Any?) {
        if (playerParams.reflectionId == ReflectionId.ADCOLONY_BANNER_WEBVIEW) {
            // No action is taken for this player type
        }
    }

    fun isAudioTrackDisabled() = playerConfig.getAudioTrackMD() < 0

    fun createAudioTrack(view: Any?): AudioTrack? {
        // The AppLovin rewarded JSON lookup omits deepSearch, so findObject's default applies
        // there; other ids pass the configured value.
        return if (playerParams.reflectionId == ReflectionId.APPLOVIN_REWARDED_JSON_AUDIO_TRACK) {
            ObjectFactory.findObject(
                reflectionId = playerParams.reflectionId,
                fieldClass = AudioTrack::class.java,
                adObject = view,
                md = playerConfig.getAudioTrackMD()
            )
        } else {
            ObjectFactory.findObject(
                reflectionId = playerParams.reflectionId,
                fieldClass = AudioTrack::class.java,
                adObject = view,
                md = playerConfig.getAudioTrackMD(),
                deepSearch = playerConfig.getDeepSearch()
            )
        }
    }

    override fun release() {
        // Cancels a poll still running and drops the handle, so a second release does nothing.
        audioTrackHandle?.cancel()
        audioTrackHandle = null
    }
}
