/*
 * Holds one raw map of values, and getValues returns that same live map.
 */
package unnamed;

import java.util.HashMap;

public final class CachedData {
    public final HashMap values = new HashMap();

    public HashMap getValues() {
        return values;
    }
}
