package p.haeg.adapter

/** An ad player's state as a muter found it: mute state, whether a player was found, its duration and video link. */
class PlaybackStatus(
    private val muteState: MuteState,
    val playerFound: Boolean,
    private val duration: Long = 0L,
    private val videoUrl: String? = null,
) {
    fun getMuteState(): MuteState = muteState

    fun getDuration(): Long = duration

    fun getVideoUrl(): String? = videoUrl
}
