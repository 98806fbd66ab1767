package unnamed;

import java.util.Map;

/** Something whose ad metadata can be read as a map. */
public interface MetadataSource {
    Map toMap();
}
