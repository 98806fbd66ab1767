/*
 * Mutes Bigo video ads on request. When the feature flag is on and the Bigo MediaView class is
 * present, it extracts the MediaView from the given view. It then mutes the view's video
 * controller if that controller is not already muted and reports a playback status to the
 * callback.
 */
package p.haeg.adapter

import sg.bigo.ads.api.MediaView
import sg.bigo.ads.api.VideoController

internal class BigoVideoMuteHandler(
    playerParams: PlayerParams
) : PlayerExtractor(playerParams), AdLifecycle {

    init {
        init()
    }

    override fun loadAd(forView: Any?, callback: AdCallback) {
        // Returns when the flag is off or the MediaView class is missing; a null view returns on
        // the next line.
        if (!isSupported(forView)) return
        val mediaView = forView ?: return

        // The extracted media may be null, and the VideoController class is checked before the
        // controller is read.
        extract(MediaView::class.java, mediaView) { media ->
            if (ClassChecker.isClassAvailable("sg.bigo.ads.api.VideoController") && media != null) {
                val vc = media.videoController
                if (vc != null) {
                    muteAndReport(vc, callback)
                }
            }
        }
    }

    private fun isSupported(forView: Any?): Boolean {
        if (!FeatureFlags.ENABLED) return false

        if (!ClassChecker.isClassAvailable("sg.bigo.ads.api.MediaView")) {
            return false
        }
        return true
    }

    private fun muteAndReport(controller: VideoController, callback: AdCallback) {
        val state = toggleMute(controller)
        notifyState(callback, state)
    }

    private fun toggleMute(controller: VideoController): MuteState {
        // mute(true) is called only when the controller is unmuted, so this handler never unmutes
        // a video. The status is reported in both cases.
        if (!controller.isMuted) {
            controller.mute(true)
            return MuteState.UnMuted
        }
        return MuteState.Muted
    }

    private fun notifyState(callback: AdCallback, state: MuteState) {
        callback.onPlaybackStatus(
            PlaybackStatus(state, true)
        )
    }

    override fun release() {
        // Release delegates only to PlayerExtractor's implementation.
        super<PlayerExtractor>.release()
    }

}
