package unnamed;

/**
 * Holds what a codec is configured with: the codec info, the media format, the output surface
 * (null for none), the crypto and the loudness manager.
 */
public final class SnapshotChangeObserver {
    public Object codecInfo;
    public Object format;
    public Object surface;
    public Object crypto;
    public Object loudnessManager;
}
