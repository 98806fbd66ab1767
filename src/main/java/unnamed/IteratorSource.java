package unnamed;

import java.util.Iterator;

/** A source whose one iterator SingleIterator walks. */
public interface IteratorSource {
    Iterator iterator();
}
