package unnamed;

/** A vector of two ints packed in one long (see SoftmaxIterator.pack). */
public final class PackedVector {
    public final long packed;

    public PackedVector(long packed) {
        this.packed = packed;
    }
}
