/*
 * Stops PubMatic video playback for a blocked ad. block is passed to PlayerBlockerEventsCollector
 * as its callback and pulls a POBVideoPlayerView out of the player data via extract. A player that
 * is already PLAYING is stopped at once. Otherwise a wrapper listener stops the player when it
 * becomes ready, starts or resumes, and then sets the listener obtained from ObjectFactory on the
 * view.
 */
package p.haeg.adapter

import com.pubmatic.sdk.video.player.POBVideoPlayer
import com.pubmatic.sdk.video.player.POBVideoPlayerView

internal class PubMaticVideoAdapter(eventBus: EventBus, playerParams: PlayerParams) :
    PlayerExtractor(playerParams) {
    private val playerHelper = PlayerBlockerEventsCollector(eventBus, playerParams, ::block)

    private fun POBVideoPlayerView.resetListener(
        listener: POBVideoPlayerView.POBVideoPlayerListener? = null,
    ) {
        // The player is stopped before any listener is set. A null listener leaves the current
        // listener in place, which is what happens in the PLAYING case.
        stop()
        listener?.let {
            setListener(it)
        }
    }

    fun block(playerData: Any?) {

        if (!ClassChecker.isAvailable("com.pubmatic.sdk.video.player.POBVideoPlayerView")) return
        playerData?.let { obj ->
            extract(POBVideoPlayerView::class.java, obj) { playerView: POBVideoPlayerView? ->
                playerView?.let { view ->


                    try {
                        // The return skips installing the wrapper because the player is already
                        // stopped. An error while reading the state is logged, and the wrapper is
                        // still installed.
                        if (view.playerState == POBVideoPlayer.VideoPlayerState.PLAYING) {
                            view.resetListener()
                            return@let
                        }
                    } catch (e: Throwable) {
                        ErrorLogger.log(e)
                    }

                    try {
                        val listener =
                            if (ClassChecker.isAvailable("com.pubmatic.sdk.video.player.POBVideoPlayerView.POBVideoPlayerListener")) {
                                // This listener is put back on the view once the wrapper fires.
                                // When its class is missing, it is null and the wrapper stays set
                                // after stopping.
                                ObjectFactory.create(
                                    POBVideoPlayerView.POBVideoPlayerListener::class.java,
                                    view,
                                    0
                                )
                            } else {
                                null
                            }

                        val wrapper = object : POBVideoPlayerView.POBVideoPlayerListener {
                            override fun onReadyToPlay(pobVideoPlayerView: POBVideoPlayerView) {
                                pobVideoPlayerView.resetListener(listener)
                            }

                            override fun onBufferUpdate(p0: Int) {
                            }

                            override fun onPause() {
                            }

                            override fun onResume() {
                                // onResume and onStart act on the view captured from extract,
                                // while onReadyToPlay acts on the view it is given.
                                view.resetListener(listener)
                            }

                            override fun onStart() {
                                view.resetListener(listener)

                            }

                            override fun onFailure(i: Int, s: String) {
                            }

                            override fun onCompletion() {
                            }

                            override fun onMute(p0: Boolean) {
                            }

                            override fun onProgressUpdate(progress: Int) {
                            }


                            override fun onClick() {
                            }
                        }

                        view.setListener(wrapper)
                    } catch (e: Throwable) {
                        ErrorLogger.log(e)
                    }
                }
            }
        }
    }

    override fun release() {
        playerHelper.dispose()

    }
}
