package p.haeg.adapter;

import java.util.ArrayList;
import java.util.Collection;

/** A field path: the fields read one after another from an ad object down to what was found. */
public class CachedFieldList<E> extends ArrayList<E> {

    public CachedFieldList() {
    }

    public CachedFieldList(Collection<? extends E> fields) {
        super(fields);
    }

    /** The fields from {@code from} (inclusive) to {@code to} (exclusive). */
    public CachedFieldList<E> slice(int from, int to) {
        return new CachedFieldList<>(subList(from, to));
    }
}
