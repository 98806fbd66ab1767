package unnamed;

/** The two seek points that ChunkSeekMap gives for a time. */
public final class SeekPositions extends SeekPoints {
    public SeekPositions(SeekPosition first, SeekPosition second) {
        super(first, second);
    }
}
