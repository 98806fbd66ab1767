package unnamed;

import java.util.List;

/** What an image loader is built from: its keyers, each paired with the data class it keys. */
public final class ImageComponents {
    public final List keyers;

    public ImageComponents(List keyers) {
        this.keyers = keyers;
    }
}
