package unnamed;

/** Makes memory cache keys for one kind of data: kind 0 keys files, any other kind keys URIs. */
public final class DataKeyer {
    public final int kind;

    public DataKeyer(int kind) {
        this.kind = kind;
    }
}
