package unnamed;

import java.util.WeakHashMap;

/** Per-view values kept weakly, so a view that goes away takes its entry with it. */
public final class ViewTagCache {
    public static final WeakHashMap cache = new WeakHashMap();

    private ViewTagCache() {
    }
}
