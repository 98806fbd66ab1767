/*
 * Inclusive range of longs with step 1, empty whenever first exceeds last.
 */
package unnamed;

public final class LongRange extends LongProgression {
    public static final LongRange EMPTY = new LongRange(1, 0);

    public LongRange(long j, long j2) {
        super(j, j2, 1L);
    }

    @Override
    public final boolean equals(Object obj) {
        // All empty ranges are equal whatever their bounds, so 1..0 equals 5..3; non-empty ranges
        // compare first and last.
        return (obj instanceof LongRange) && ((isEmpty() && ((LongRange) obj).isEmpty()) || (this.first == ((LongRange) obj).first && this.last == ((LongRange) obj).last));
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1 to stay consistent with equals; for example, 0..0 hashes
        // to 0.
        if (isEmpty()) {
            return -1;
        }
        long j = this.first;
        long j2 = this.last;
        return (int) ((j2 ^ (j2 >>> 32)) + (31 * (j ^ (j >>> 32))));
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Prints the bounds even for an empty range, so EMPTY shows as 1..0.
        return this.first + ".." + this.last;
    }
}
