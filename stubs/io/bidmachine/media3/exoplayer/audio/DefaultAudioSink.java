// Stand-in for BidMachine's bundled copy of media3's DefaultAudioSink: its deferred listener calls and
// the release of a track.
package io.bidmachine.media3.exoplayer.audio;

import android.media.AudioTrack;
import android.os.Handler;

public class DefaultAudioSink {
    public static void a(AudioSink.Listener listener, AudioSink.AudioTrackConfig config) {
        listener.onAudioTrackInitialized(config);
    }

    public static void b(AudioSink.Listener listener, AudioSink.AudioTrackConfig config) {
        listener.onAudioTrackReleased(config);
    }

    /** Flushes and releases the track, then tells the listener on the handler's thread. */
    public static void a(AudioTrack track, AudioSink.Listener listener, Handler handler, AudioSink.AudioTrackConfig config) {
        try {
            track.flush();
            track.release();
        } finally {
            if (listener != null && handler.getLooper().getThread().isAlive()) {
                handler.post(() -> listener.onAudioTrackReleased(config));
            }
        }
    }
}
