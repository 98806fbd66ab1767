package unnamed;

import java.util.Iterator;

/** A source that hands out a fresh iterator on each call. */
public interface IterableSource {
    Iterator iterator();
}
