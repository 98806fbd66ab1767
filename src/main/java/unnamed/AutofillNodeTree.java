package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The autofill nodes of a view, by autofill id. */
public final class AutofillNodeTree {
    public final Map<Integer, Object> nodes = new LinkedHashMap<>();
}
