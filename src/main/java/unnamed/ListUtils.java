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

    /** The values that mapper makes from each bundle, in order. */
    public static RegularImmutableList transform(ValueMapper mapper, java.util.List bundles) {
        Object[] values = new Object[bundles.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = mapper.fromBundle((android.os.Bundle) bundles.get(i));
        }
        return new RegularImmutableList(values, values.length);
    }
}
