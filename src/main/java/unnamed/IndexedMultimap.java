package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/** A multimap whose values under one key form a list. */
public interface IndexedMultimap {
    Collection entries();

    Map asMap();

    boolean put(Object key, Object value);

    int size();

    Collection values();

    List get(Object key);
}
