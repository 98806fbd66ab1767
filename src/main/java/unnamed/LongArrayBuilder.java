package unnamed;

import java.util.Arrays;

/** Collects longs into buffer; position is the count so far. */
public final class LongArrayBuilder {
    public long[] buffer = new long[0];
    public int position;

    /** Grows buffer to at least requiredCapacity, doubling. */
    public void ensureCapacity(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            buffer = Arrays.copyOf(buffer, Math.max(requiredCapacity, buffer.length * 2));
        }
    }

    public long[] build() {
        return Arrays.copyOf(buffer, position);
    }
}
