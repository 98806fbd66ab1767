package unnamed;

import kotlin.ranges.IntRange;

/** Renamed kotlin.ranges.RangesKt: the range from start up to, not including, end. */
public final class Ranges {
    private Ranges() {
    }

    public static IntRange rangeUntil(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }
}
