package unnamed;

import java.util.List;

/** The items of a list at one moment. */
public final class ListSnapshot {
    public final List<Object> items;

    public ListSnapshot(List<Object> items) {
        this.items = items;
    }
}
