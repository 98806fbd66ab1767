package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Wraps map fields held as MapFieldContents. X is the mutable flag: it is cleared to freeze a map, and set on
 * every non-empty copy made here.
 */
public final class MapFieldSchema implements MapFieldHandler {
    // X marks a map as mutable.
    @Override
    public final Object toImmutable(Object obj) {
        ((MapFieldContents) obj).X = false;
        return obj;
    }

    @Override
    public final Map forMutableMapData(Object obj) {
        return (MapFieldContents) obj;
    }

    @Override
    public final MapEntryMetadata forMapMetadata(Object obj) {
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean isImmutable(Object obj) {
        return !((MapFieldContents) obj).X;
    }

    @Override
    public final int getSerializedSize(int i, Object obj, Object obj2) {
        MapFieldContents map = (MapFieldContents) obj;
        if (obj2 != null) {
            throw new ClassCastException();
        }
        if (map.isEmpty()) {
            return 0;
        }
        Iterator it = map.entrySet().iterator();
        if (!it.hasNext()) {
            return 0;
        }
        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey();
        entry.getValue();
        throw null;
    }

    @Override
    public final Object newMapField(Object obj) {
        // A non-empty MapFieldContents.Y is copied and the copy marked mutable, so callers never write into the
        // shared Y.
        if (MapFieldContents.Y.isEmpty()) {
            return new MapFieldContents();
        }
        MapFieldContents map = new MapFieldContents(MapFieldContents.Y);
        map.X = true;
        return map;
    }

    @Override
    public final Object mergeFrom(Object obj, Object obj2) {
        MapFieldContents map = (MapFieldContents) obj;
        MapFieldContents other = (MapFieldContents) obj2;
        if (!other.isEmpty()) {
            // A frozen target is never written to. It is replaced by a new map, copied when
            // non-empty, before the entries of other are added.
            if (!map.X) {
                if (map.isEmpty()) {
                    map = new MapFieldContents();
                } else {
                    map = new MapFieldContents(map);
                    map.X = true;
                }
            }
            map.i();
            if (!other.isEmpty()) {
                map.putAll(other);
            }
        }
        return map;
    }
}
