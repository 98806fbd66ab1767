package unnamed;

import java.util.LinkedHashMap;

/** One pointer event on its way through the hit path: the pointer changes by pointer id. */
public final class PointerEventData {
    public final LinkedHashMap changes = new LinkedHashMap();
}
