/*
 * An immutable set of AudioTrack setup values: the encoding, sample rate, channel mask and buffer
 * size, and whether tunneling and offload are on.
 */
package unnamed;

/** How an AudioTrack is set up (AudioTrackFactory). */
public final class AudioTrackConfig {
    public final int encoding;
    public final int sampleRate;
    public final int channelMask;
    public final boolean tunneling;
    public final boolean offload;
    public final int bufferSize;

    /**
     * Stores each argument as given, with no range or consistency checks.
     */
    public AudioTrackConfig(int encoding, int sampleRate, int channelMask, boolean tunneling, boolean offload, int bufferSize) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelMask = channelMask;
        this.tunneling = tunneling;
        this.offload = offload;
        this.bufferSize = bufferSize;
    }
}
