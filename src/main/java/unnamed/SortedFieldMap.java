package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Fields by number: entryList holds the first ones in order, overflow (and descending, its
 * reverse view) the rest; immutable is set once the map is frozen.
 */
public final class SortedFieldMap {
    public final List<Map.Entry> entryList = new ArrayList<>();
    public Map overflow = new TreeMap();
    public Map descending = new TreeMap();
    public boolean immutable;

    public static SortedFieldMap newInstance() {
        return new SortedFieldMap();
    }

    public Map.Entry getEntryAt(int index) {
        return entryList.get(index);
    }

    public Set<Map.Entry> overflowEntries() {
        return overflow.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SortedFieldMap)) {
            return false;
        }
        SortedFieldMap map = (SortedFieldMap) other;
        return entryList.equals(map.entryList) && overflow.equals(map.overflow);
    }

    @Override
    public int hashCode() {
        return entryList.hashCode() * 31 + overflow.hashCode();
    }
}
