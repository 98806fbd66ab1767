package unnamed;

import java.util.List;

/** A group of GroupEntry values (IndexedEntry). */
public final class EntryGroup {
    public final List entries;

    public EntryGroup(List entries) {
        this.entries = entries;
    }
}
