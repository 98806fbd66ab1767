package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field's contents; X tells whether it may still be changed, Y is the shared empty one. */
public final class nx2 extends LinkedHashMap {
    public static final nx2 Y = new nx2();

    static {
        Y.X = false;
    }

    public boolean X;

    public nx2() {
        this.X = true;
    }

    public nx2(Map map) {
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
