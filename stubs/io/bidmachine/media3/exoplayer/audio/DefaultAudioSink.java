// Stand-in for BidMachine's bundled copy of media3's DefaultAudioSink: its deferred listener calls.
package io.bidmachine.media3.exoplayer.audio;

public class DefaultAudioSink {
    public static void a(AudioSink.Listener listener, AudioSink.AudioTrackConfig config) {
        listener.onAudioTrackInitialized(config);
    }

    public static void b(AudioSink.Listener listener, AudioSink.AudioTrackConfig config) {
        listener.onAudioTrackReleased(config);
    }
}
