package unnamed;

import java.util.WeakHashMap;

/** The insets holders kept per view, dropped with their view. */
public final class InsetsRegistry {
    public static final WeakHashMap holders = new WeakHashMap();

    private InsetsRegistry() {
    }
}
