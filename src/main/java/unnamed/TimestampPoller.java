package unnamed;

import android.media.AudioTrack;

/** Polls the timestamps of an AudioTrack (AudioPositionTracker). */
public final class TimestampPoller {
    public final AudioTrack audioTrack;
    public final int kind;

    public TimestampPoller(AudioTrack audioTrack, int kind) {
        this.audioTrack = audioTrack;
        this.kind = kind;
    }
}
