/*
 * Hands an object array to kotlin's ArrayIteratorKt, which iterates its elements in order.
 */
package unnamed;

import java.util.Iterator;

/** Renamed kotlin.jvm.internal.ArrayIteratorKt. */
public final class ArrayIterators {
    private ArrayIterators() {
    }

    public static Iterator iterator(Object[] array) {
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }
}
