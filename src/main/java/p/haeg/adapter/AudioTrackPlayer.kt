package p.haeg.adapter

import android.media.AudioTrack
import java.util.concurrent.TimeUnit

/**
 * Finds the ad's AudioTrack by polling and mutes it once found.
 */
internal open class AudioTrackPlayer(private val playerParams: PlayerParams) : PlayerConfigHolder(playerParams), AdLifecycle {

    private var audioTrackHandle: DynamicPoller<AudioTrack>? = null

    init {
        initializeSource()
    }

    /**
     * Called with the [AudioTrack] found by the poller, which may be null.
     */

    fun <T> onAudioTrackReady(audioTrek: T) {}

    override fun loadAd(loadedAd: Any?, callback: AdCallback) {
        // A negative AudioTrack MD disables the search; the callback still receives its result
        // right away.
        if (isAudioTrackDisabled() || loadedAd == null) {
            callback.onResult(null)
            return
        }

        reportPlayerType(loadedAd)
        // The timeout is configured in seconds and converted here, e.g. 5 becomes 5000 ms.
        audioTrackHandle = DynamicPoller.FACTORY.create(
            DynamicPollerParams(
                initialDelayMS = getPlayerConfig().getAudioTrackInitialDelay(),
                timeOutMS = TimeUnit.SECONDS.toMillis(getPlayerConfig().getAudioTrackTimeout()),
                periodDelayMultiply = getPlayerConfig().getAudioTrackDelayMultiplayer(),
                scope = playerParams.scope,
                logsKey = playerParams.getSharedPrefKeyForStats(),
                callbackDispatcher = playerParams.getCallbackDispatcher(),
                maxRetries = playerParams.getDynamicPollerParams(),
                maxConcurrent = playerParams.getDynamicPollerParams(),
            ),
            componentInitiator = { createAudioTrack(loadedAd) },
            componentObserver = { track ->
                onAudioTrackReady(track)
                try {
                    // The track may be null; a failure while muting is handled and the callback
                    // still runs in finally.
                    track?.setVolume(0F)
                } catch (e: Throwable) {
                    AdCatching.handle(e)
                } finally {
                    callback.onResult(null)
                }
            }
        )
    }

    fun reportPlayerType(view: Any?) {
        if (playerParams.reflectionId == ReflectionId.ADCOLONY_BANNER_WEBVIEW) {
            // No action is taken for this player type
        }
    }

    fun isAudioTrackDisabled() = getPlayerConfig().getAudioTrackMD() < 0

    fun createAudioTrack(view: Any?): AudioTrack? {
        // The AppLovin rewarded lookup is the only one that does not pass the deep-search setting.
        return if (playerParams.reflectionId == ReflectionId.APPLOVIN_REWARDED_JSON_AUDIO_TRACK) {
            ObjectFactory.findObject(
                reflectionId = playerParams.reflectionId,
                fieldClass = AudioTrack::class.java,
                adObject = view,
                md = getPlayerConfig().getAudioTrackMD()
            )
        } else {
            ObjectFactory.findObject(
                reflectionId = playerParams.reflectionId,
                fieldClass = AudioTrack::class.java,
                adObject = view,
                md = getPlayerConfig().getAudioTrackMD(),
                deepSearch = getPlayerConfig().getDeepSearch()
            )
        }
    }

    override fun release() {
        // Clearing the handle makes a repeated release a no-op.
        audioTrackHandle?.cancel()
        audioTrackHandle = null
    }
}
