package unnamed;

/**
 * An immutable text range stored as one long, with the first value in the high 32 bits and the
 * second in the low 32 bits. Equality and hashing use only that long.
 */
public final class TextRange {
    public static final int $stable = 0;
    public static final long ZERO = PackedRanges.pack(0, 0);
    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String format(long packedValue) {
        StringBuilder sb = new StringBuilder("TextRange(");
        // Example: a packed value of (3L << 32) | 7 prints 3 here and 7 as the second value.
        sb.append((int) (packedValue >> 32));
        sb.append(", ");
        return Formatter.appendTail(sb, (int) (packedValue & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextRange) && this.packedValue == ((TextRange) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }
}
