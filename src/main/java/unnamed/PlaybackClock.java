/*
 * Interface for a playback clock that reports its current position and lets callers set and read
 * playback parameters.
 */
package unnamed;

import androidx.media3.common.PlaybackParameters;

public interface PlaybackClock {
    void setPlaybackParameters(PlaybackParameters parameters);

    PlaybackParameters getPlaybackParameters_2();

    long getPositionUs();
}
