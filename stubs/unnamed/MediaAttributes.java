// Stand-in for a VAST media file's attributes, renamed into package unnamed (a second copy of the
// IAB VAST parser's): integer attributes by name, 0 when absent.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MediaAttributes {
    public final Map<String, Integer> attributes = new HashMap<>();

    public int getIntAttribute(String name) {
        Integer value = attributes.get(name);
        return value != null ? value : 0;
    }
}
