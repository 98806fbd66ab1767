package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A set of style properties by name; merging takes the other's properties that this one lacks. */
public final class StyleNode {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public StyleNode merge(StyleNode other) {
        if (other != null) {
            for (Map.Entry<String, Object> entry : other.properties.entrySet()) {
                properties.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }
}
