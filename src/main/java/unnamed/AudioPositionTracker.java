/*
 * Holds polling state for an AudioTrack. The constructor wraps the track in a TimestampPoller,
 * caches its sample rate and listener, then calls setState(0) to reset the position fields and
 * clock. Later setState calls pick how often polling happens.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioPositionTracker {
    public int state;
    public long lastSystemTimeUs;
    public long pollIntervalUs;
    public long lastPlaybackPosition;
    public long lastTimestampPosition;
    public long stallTimeUs;
    public final TimestampPoller timestampPoller;
    public final int sampleRate;
    public final ViewListenerAdapter listener;

    public AudioPositionTracker(AudioTrack audioTrack, ViewListenerAdapter viewListenerAdapter) {
        this.timestampPoller = new TimestampPoller(audioTrack, 1);
        this.sampleRate = audioTrack.getSampleRate();
        this.listener = viewListenerAdapter;
        setState(0);
    }

    /**
     * State 0 zeroes the playback position, sets the timestamp position to -1, stores the current
     * time in microseconds and polls every 10000. States 1, then 2 and 3, then 4 poll every 10000,
     * 10000000 and 500000. Any other value throws.
     */
    public final void setState(int i) {
        this.state = i;
        if (i != 0) {
            if (i != 1) {
                if (i != 2 && i != 3) {
                    if (i != 4) {
                        throw new IllegalStateException();
                    }
                    this.pollIntervalUs = 500000L;
                    return;
                }
                this.pollIntervalUs = 10000000L;
                return;
            }
            this.pollIntervalUs = 10000L;
            return;
        }
        this.lastPlaybackPosition = 0L;
        this.lastTimestampPosition = -1L;
        // This is Long.MIN_VALUE + 1.
        this.stallTimeUs = -9223372036854775807L;
        this.lastSystemTimeUs = System.nanoTime() / 1000L;
        this.pollIntervalUs = 10000L;
    }
}
