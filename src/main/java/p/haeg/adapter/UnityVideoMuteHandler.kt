/*
 * On loadAd, mutes Unity's VideoPlayerView found in the given Activity and reports the result.
 * This happens only when the feature flag is on and the Unity class exists. The callback then
 * receives a PlaybackStatus with the mute state and the video duration. If any step finds nothing,
 * the callback is not called. The player is registered during construction.
 */
package p.haeg.adapter

import android.app.Activity
import com.unity3d.services.ads.video.VideoPlayerView

class UnityVideoMuteHandler(playerParams: PlayerParams) : PlayerConfigHolder2(playerParams),
    AdLifecycle {

    override fun loadAd(any: Any?, callback: AdCallback) {
        val playerFound = FeatureFlags.isEnabled() &&
                ClassChecker.isClassAvailable("com.unity3d.services.ads.video.VideoPlayerView")

        if (playerFound) {
            (any as? Activity)?.let {
                val video = ViewFinder.findView(
                    it,
                    arrayOf("com.unity3d.services.ads.video.VideoPlayerView")
                ) as? VideoPlayerView

                video?.let {
                    val playbackState = toggleMute(video)
                    dispatchState(callback, playbackState, video.duration)
                }
            }
        }
    }

    /**
     * Returns the state found before the call and never raises the volume. Volume 0 gives Muted.
     * Volume 0.5 becomes 0 and gives UnMuted.
     */
    private fun toggleMute(player: VideoPlayerView): MuteState {
        with(player) {
            if (this.volume == 0f) {
                return MuteState.Muted
            }
            this.volume = 0f
            return MuteState.UnMuted
        }
    }

    private fun dispatchState(callback: AdCallback, playbackState: MuteState, duration: Long) {
        callback.onPlaybackStatus(
            PlaybackStatus(
                playbackState,
                true,
                duration
            )
        )
    }

    override fun release() {}

    init {
        registerPlayer()
    }
}
