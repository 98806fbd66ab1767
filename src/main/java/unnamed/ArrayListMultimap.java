package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/** A MapBasedMultimap that keeps the values of each key in an ArrayList. */
public final class ArrayListMultimap extends MapBasedMultimap {
    public ArrayListMultimap() {
        super(new HashMap());
    }

    @Override
    public Collection createCollection() {
        return new ArrayList(3);
    }
}
