package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Makes a new collection for a map entry that has none yet (Map.computeIfAbsent); kind 0 gives an
 * empty ArrayList.
 */
public final class ListFactory implements Function<Object, List<Runnable>> {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public List<Runnable> apply(Object key) {
        return new ArrayList<>();
    }
}
