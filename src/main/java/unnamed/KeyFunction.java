package unnamed;

import com.google.common.base.Function;

/** The key an item of an ItemList2 is sorted by: the item itself. */
public final class KeyFunction implements Function {
    public final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        return item;
    }
}
