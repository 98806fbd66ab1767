package unnamed;

/**
 * The result of one TimeSeeker search (media3's BinarySearchSeeker.TimestampSearchResult): type 0
 * the target is at bytePosition, -1 every timestamp seen was past the target, -2 every one was
 * before it, -3 none was found.
 */
public final class SeekResult {
    public static final SeekResult NOT_FOUND = new SeekResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public SeekResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
