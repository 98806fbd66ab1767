package unnamed;

import com.google.common.base.Preconditions;

/** List helpers over Guava. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
