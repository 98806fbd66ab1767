package p.haeg.adapter

import unnamed.VideoPlayer

/**
 * Tracks the VAST player of a Prebid banner: once the ad is blocked, it pauses the banner's
 * ExoPlayer found in the player data the adapter posted (ON_AD_PLAYER_DATA_READY).
 */
class PrebidBannerTracker(eventBus: EventBus, playerParams: PlayerParams) : PlayerExtractor(playerParams) {

    private val blocker = PlayerBlockerEventsCollector(eventBus, playerParams, ::block)

    fun block(playerData: Any?) {
        // Without ExoPlayer on the classpath nothing is touched.
        if (!ClassChecker.classExists("com.google.android.exoplayer2.ExoPlayer")) return
        playerData?.let { data ->
            extract(VideoPlayer::class.java, data) { player -> player?.playWhenReady = false }
        }
    }

    override fun release() {
        blocker.dispose()
        super.release()
    }
}
