package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field's contents; X tells whether it may still be changed, Y is the shared empty one. */
public final class MapFieldContents extends LinkedHashMap {
    public static final MapFieldContents Y = new MapFieldContents();

    static {
        Y.X = false;
    }

    public boolean X;

    public MapFieldContents() {
        this.X = true;
    }

    public MapFieldContents(Map map) {
        super(map);
        this.X = true;
    }

    /** Throws when the map is frozen. */
    public void i() {
        if (!X) {
            throw new UnsupportedOperationException();
        }
    }
}
