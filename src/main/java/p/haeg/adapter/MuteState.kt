package p.haeg.adapter

/** Whether an ad's player was found muted or playing with sound. */
enum class MuteState {
    Muted,
    UnMuted,
}
