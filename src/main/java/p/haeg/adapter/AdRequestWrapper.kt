/*
 * Pulls a video player out of an ad renderer, mutes it once playback is ready, and reports the
 * earlier mute state and the duration to a callback. loadAd either handles a player that is
 * already ready right away or registers a listener that does the same work later. Both routes end
 * in deliverResult, which releases the held player and listener before it calls the callback.
 * release() clears the base extractor as well as that listener state.
 */
package p.haeg.adapter

import unnamed.PlayerListener
import unnamed.VideoPlayer

class AdRequestWrapper(playerParams: PlayerParams) : PlayerExtractor(playerParams), AdLifecycle {

    private var player: VideoPlayer? = null
    private var playerListener: PlayerListener? = null

    init {
        initialize()
    }

    /**
     * Errors from removeListener are swallowed so that both references are cleared in every case.
     */
    private fun releasePlayer() {
        try {
            playerListener?.let { player?.removeListener(it) }
        } catch (e: Throwable) {
            // Ignored
        }
        playerListener = null
        player = null
    }

    /**
     * Does nothing when the feature flag is off, the renderer is null or the ExoPlayer class is
     * absent; in those cases the callback is never called.
     */
    override fun loadAd(renderer: Any?, callback: AdCallback) {
        if (!FeatureFlags.isEnabled() || renderer == null) return
        if (ClassChecker.classExists("com.google.android.exoplayer2.ExoPlayer")) {
            extract<VideoPlayer>(VideoPlayer::class.java, renderer) { p ->
                p?.also {
                    if (it.isPlaybackReady()) {
                        onPlayerReady(it, callback)
                        return@extract
                    }

                    if (ClassChecker.classExists("com.google.android.exoplayer2.Player")) {
                        try {
                            // The player and listener are kept so that releasePlayer can detach
                            // the listener after the first ready event, or on release.
                            player = it
                            playerListener = createPlayerListener {
                                onPlayerReady(it, callback)
                            }
                            playerListener?.let { listener -> it.addListener(listener) }
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                        }
                    }
                }
            }
        }
    }

    private fun VideoPlayer.resolveMuteAndCallback(callback: AdCallback) {
        val muteState = muteAndGetState()
        deliverResult(callback, muteState, getDuration())
    }

    /**
     * Reports Muted if the volume was already 0; otherwise it forces the volume to 0 and reports
     * UnMuted, so the result describes the state before this call.
     */
    private fun VideoPlayer.muteAndGetState(): MuteState {
        return if (volume == 0f) {
            MuteState.Muted
        } else {
            volume = 0f
            MuteState.UnMuted
        }
    }

    private fun deliverResult(
        callback: AdCallback,
        playbackState: MuteState,
        duration: Long,
    ) {
        releasePlayer()
        callback.onPlayerInfo(PlaybackStatus(playbackState, true, duration))
    }

    private fun onPlayerReady(p: VideoPlayer, callback: AdCallback) {
        p.resolveMuteAndCallback(callback)
    }

    override fun release() {
        super<PlayerExtractor>.release()
        releasePlayer()
    }

    companion object
}
