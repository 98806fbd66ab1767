package unnamed;

import java.util.Collections;
import java.util.Map;

/** Defaults of a layout result: no alignment lines. */
public final class LayoutDefaults {
    public static final Map EMPTY = Collections.emptyMap();

    private LayoutDefaults() {
    }
}
