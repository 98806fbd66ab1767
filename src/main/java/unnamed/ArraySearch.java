package unnamed;

import androidx.media3.common.util.Util;

/** Binary search in a sorted array, handed on to media3's Util. */
public final class ArraySearch {
    private ArraySearch() {
    }

    /** Index of the last element below value (or equal, when inclusive); 0 when there is none. */
    public static int floorIndex(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }
}
