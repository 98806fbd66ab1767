/*
 * Wraps an int array, with the length fixed at construction, and gives it value-based equals,
 * hashCode and toString. The array is stored as passed, not copied, so later writes to it show
 * through. EMPTY shares one zero-length array.
 */
package unnamed;

import java.io.Serializable;

public final class ReadOnlyIntArray implements Serializable {

    public static final ReadOnlyIntArray EMPTY = new ReadOnlyIntArray(new int[0]);
    public final int length;
    public final int[] values;

    public ReadOnlyIntArray(int[] values) {
        this.length = values.length;
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReadOnlyIntArray)) {
            return false;
        }
        ReadOnlyIntArray other = (ReadOnlyIntArray) obj;
        // Lengths are compared first. Then elements are compared in order, and the first
        // difference returns false.
        int i = this.length;
        if (i != other.length) {
            return false;
        }
        for (int index = 0; index < i; index++) {
            IndexChecks.checkElementIndex(index, this.length);
            int value = this.values[index];
            IndexChecks.checkElementIndex(index, other.length);
            if (value != other.values[index]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and multiplies by 31 before adding each element, with int overflow wrapping.
        // For example, [1, 2] gives (1*31+1)*31+2 = 994.
        int hash = 1;
        for (int index = 0; index < this.length; index++) {
            hash = (hash * 31) + this.values[index];
        }
        return hash;
    }

    @Override
    public final String toString() {
        int i = this.length;
        if (i == 0) {
            return "[]";
        }
        // Capacity guesses five characters per element. For example, [1, 2, 3] prints as "[1, 2,
        // 3]".
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        int[] array = this.values;
        sb.append(array[0]);
        for (int index = 1; index < i; index++) {
            sb.append(", ");
            sb.append(array[index]);
        }
        sb.append(']');
        return sb.toString();
    }
}
