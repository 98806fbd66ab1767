// Stand-in for BidMachine's bundled copy of media3's AudioSink: only its listener and track config.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioSink {
    interface Listener {
        void onAudioTrackInitialized(AudioTrackConfig audioTrackConfig);

        void onAudioTrackReleased(AudioTrackConfig audioTrackConfig);
    }

    final class AudioTrackConfig {
        public final int encoding;
        public final int sampleRate;
        public final int channelConfig;

        public AudioTrackConfig(int encoding, int sampleRate, int channelConfig) {
            this.encoding = encoding;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
        }
    }
}
