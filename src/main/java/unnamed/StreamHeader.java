package unnamed;

/**
 * A stream header of an AVI-like index: the stream type tag, and the time scale (scale / rate
 * seconds per unit) and length in units.
 */
public final class StreamHeader {
    public final int streamType;
    public final int scale;
    public final int rate;
    public final int length;

    public StreamHeader(int streamType, int scale, int rate, int length) {
        this.streamType = streamType;
        this.scale = scale;
        this.rate = rate;
        this.length = length;
    }

    /** 2 for a video stream ("vids"), 1 for audio ("auds"), -1 otherwise. */
    public int trackType() {
        switch (streamType) {
            case 0x73646976:
                return 2;
            case 0x73647561:
                return 1;
            default:
                return -1;
        }
    }
}
