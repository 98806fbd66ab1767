package unnamed;

import java.util.Map;

/** An ad's metadata: its key-value data and its icon details. */
public final class AdMetadata {
    public final Map data;
    public IconMetadata iconMetadata;

    public AdMetadata(Map data) {
        this.data = data;
    }
}
