/*
 * One shared list that is always empty. size is zero and every get throws, and AbstractList
 * refuses additions.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, read-only list. */
public final class AdParams2 extends AbstractList<Object> implements RandomAccess {
    public static final AdParams2 EMPTY = new AdParams2();

    /**
     * The private constructor leaves EMPTY as the only instance.
     */
    private AdParams2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
