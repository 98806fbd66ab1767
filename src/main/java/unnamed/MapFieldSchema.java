package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Wraps map fields held as nx2. X is the mutable flag: it is cleared to freeze a map, and set on
 * every non-empty copy made here.
 */
public final class MapFieldSchema implements px2 {
    // X marks a map as mutable.
    @Override
    public final Object toImmutable(Object obj) {
        ((nx2) obj).X = false;
        return obj;
    }

    @Override
    public final Map forMutableMapData(Object obj) {
        return (nx2) obj;
    }

    @Override
    public final dx2 forMapMetadata(Object obj) {
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean isImmutable(Object obj) {
        return !((nx2) obj).X;
    }

    @Override
    public final int getSerializedSize(int i, Object obj, Object obj2) {
        nx2 map = (nx2) obj;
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
        // A non-empty nx2.Y is copied and the copy marked mutable, so callers never write into the
        // shared Y.
        if (nx2.Y.isEmpty()) {
            return new nx2();
        }
        nx2 map = new nx2(nx2.Y);
        map.X = true;
        return map;
    }

    @Override
    public final Object mergeFrom(Object obj, Object obj2) {
        nx2 map = (nx2) obj;
        nx2 other = (nx2) obj2;
        if (!other.isEmpty()) {
            // A frozen target is never written to. It is replaced by a new map, copied when
            // non-empty, before the entries of other are added.
            if (!map.X) {
                if (map.isEmpty()) {
                    map = new nx2();
                } else {
                    map = new nx2(map);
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
