package unnamed;

/** A playback position that a PlayerEventListener is told about on a discontinuity. */
public final class PlaybackPositionInfo {
}
