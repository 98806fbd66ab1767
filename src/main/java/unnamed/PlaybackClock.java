package unnamed;

/**
 * Source of the playback position and of the playback parameters in effect.
 */
public interface PlaybackClock {
    void setPlaybackParameters(PlaybackParams parameters);

    PlaybackParams getPlaybackParameters_2();

    long getPositionUs();
}
