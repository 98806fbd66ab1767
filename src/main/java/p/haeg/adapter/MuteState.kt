package p.haeg.adapter

/** A video ad player's sound as a muter found it, before it acted. */
enum class MuteState { Muted, UnMuted }
