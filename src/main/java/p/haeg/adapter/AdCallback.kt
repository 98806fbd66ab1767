package p.haeg.adapter

/**
 * Hears what a player muter found. The muters report under several names (onPlaybackStatus,
 * onResult); each reaches onPlayerInfo, which the listener implements.
 */
interface AdCallback {
    fun onPlaybackStatus(status: PlaybackStatus) = onResult(status)

    fun onResult(status: PlaybackStatus?) = onPlayerInfo(status)

    fun onPlayerInfo(result: PlaybackStatus?)
}
