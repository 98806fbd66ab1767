/*
 * Immutable list backed by an array and a count, always starting at offset 0; EMPTY is the shared
 * zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    public RegularImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    /**
     * The index is checked against length rather than the array size, and a null slot throws
     * NullPointerException from requireNonNull.
     */
    @Override
    public final Object get(int i) {
        ListUtils.checkIndex(i, this.length);
        return Objects.requireNonNull(this.elements[i]);
    }

    @Override
    public final int copyInto(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.length;
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
