package p.haeg.adapter

/** What a muter reports of the player it found: its sound before muting and its duration (ms). */
class PlaybackStatus(
    private val muteState: MuteState,
    val isPlayerFound: Boolean,
    private val duration: Long = 0L,
) {
    fun getMuteState(): MuteState = muteState

    fun getDuration(): Long = duration
}
