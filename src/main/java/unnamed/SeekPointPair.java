package unnamed;

/** The two seek points that IndexSeekMap2 gives for a time. */
public final class SeekPointPair extends SeekPoints {
    public SeekPointPair(SeekPosition first, SeekPosition second) {
        super(first, second);
    }
}
