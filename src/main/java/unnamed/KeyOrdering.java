/*
 * Compares two items by mapping each through keyFunction and comparing the two keys with keyOrder.
 * Items with equal keys therefore compare as 0.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Comparator;

/** Orders items by the order of their keys. */
public final class KeyOrdering implements Comparator {
    public final Function keyFunction;
    public final Comparator keyOrder;

    public KeyOrdering(Function keyFunction, Comparator keyOrder) {
        this.keyFunction = keyFunction;
        this.keyOrder = keyOrder;
    }

    @Override
    public int compare(Object first, Object second) {
        // keyFunction runs twice per comparison, once for each side.
        return keyOrder.compare(keyFunction.apply(first), keyFunction.apply(second));
    }
}
