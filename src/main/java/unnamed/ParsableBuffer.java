package unnamed;

/** A byte array read front to back (BlockEncoder). */
public final class ParsableBuffer extends ParsableByteArray2 {
    public ParsableBuffer(int limit) {
        super(limit);
    }

    /** An empty array; the values are not used. */
    public ParsableBuffer(int unused, boolean unusedFlag) {
        super();
    }
}
