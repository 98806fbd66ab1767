package p.haeg.adapter

/** What a player muter ([AdLifecycle]) hands back after it looked at an ad's player. */
interface AdCallback {
    fun onPlayerInfo(result: PlaybackStatus?)

    /** The muters' other name for handing their finding on. */
    fun onPlaybackStatus(status: PlaybackStatus) = onPlayerInfo(status)
}
