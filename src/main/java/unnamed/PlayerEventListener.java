package unnamed;

/** Told when the playback position jumps, with the reason (ListenerEvent). */
public interface PlayerEventListener {
    void onPositionDiscontinuity(int reason);

    void onPositionDiscontinuity(PlaybackPositionInfo oldPosition, PlaybackPositionInfo newPosition, int reason);
}
