/*
 * Gives the List behaviour shared by the array-backed immutable lists: subclasses supply get and
 * size, and iteration, searching, slicing, equality and hashing are built on those two. The
 * factories copy the source collection into a fresh array and wrap it in a RegularImmutableList;
 * sortedCopyOf sorts that copy, leaving the source's order untouched. The index-based mutators
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Immutable list over an array slice. DEFAULT is the shared iterator over the empty list.
 */
public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    // Built over a plain empty list: RegularImmutableList.EMPTY is not yet set while this class
    // initializes as its superclass.
    public static final MediaLoadDataHolder DEFAULT = new MediaLoadDataHolder(java.util.Collections.emptyList(), 0);

    public static ImmutableList copyOf(java.util.Collection elements) {
        // The list's length is the array's length, so an empty collection yields an empty list.
        Object[] array = elements.toArray();
        return new RegularImmutableList(array, array.length);
    }

    /** The elements in the comparator's order. */
    public static ImmutableList sortedCopyOf(java.util.Comparator comparator, java.util.Collection elements) {
        Object[] array = elements.toArray();
        // Sorts the copied array in place; a null comparator falls back to the elements' natural
        // ordering.
        java.util.Arrays.sort(array, comparator);
        return new RegularImmutableList(array, array.length);
    }

    @Override
    public abstract Object get(int index);

    @Override
    public java.util.Iterator iterator() {
        return listIterator();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MediaLoadDataHolder(this, index);
    }

    @Override
    public int indexOf(Object o) {
        for (int i = 0; i < size(); i++) {
            // Calls equals on the stored element rather than on o, so a null o never matches here.
            if (get(i).equals(o)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i).equals(o)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object o) {
        return o != null && indexOf(o) >= 0;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        ListUtils.checkIndex(fromIndex, size() + 1);
        ListUtils.checkIndex(toIndex, size() + 1);
        Object[] part = new Object[toIndex - fromIndex];
        for (int i = fromIndex; i < toIndex; i++) {
            // Elements are copied into a new array, so the result does not view this list:
            // subList(1, 3) of a three-element list is a new list holding elements 1 and 2.
            part[i - fromIndex] = get(i);
        }
        return new RegularImmutableList(part, part.length);
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    /**
     * Equal to any List, whatever its class, that holds equal elements in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List other = (List) obj;
        if (other.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            // Uses the List.hashCode formula so equal lists of other types hash alike: element
            // hashes 2 then 5 give 31*(31*1+2)+5 = 1028.
            hash = 31 * hash + get(i).hashCode();
        }
        return hash;
    }
}
