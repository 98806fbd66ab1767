package unnamed;

/** A value packed into one long (an empty state's default is DEFAULT). */
public final class PackedValue {
    public static final long DEFAULT = 0L;
    public final long packed;

    public PackedValue(long packed) {
        this.packed = packed;
    }
}
