package unnamed;

import android.media.AudioTrack;

/** The stream event callback that an AudioStreamCallbackHolder registers on an AudioTrack. */
public final class AudioStreamEventCallback extends AudioTrack.StreamEventCallback {
    public final AudioStreamCallbackHolder holder;
    public final int kind;

    public AudioStreamEventCallback(AudioStreamCallbackHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
