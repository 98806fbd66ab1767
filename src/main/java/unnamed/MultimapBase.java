package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** The views of a multimap, made on first use and kept; the int the subclass passes is not read. */
public abstract class MultimapBase {
    public transient Collection entriesView;
    public transient Map asMapView;
    public transient Collection valuesView;
    public transient Set cachedKeySet;

    public MultimapBase(int unused) {
    }
}
