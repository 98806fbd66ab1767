package unnamed;

import com.google.common.base.Supplier;

/**
 * A Supplier chosen by kind: kind 0 supplies the object it was made with (the player's track
 * selector).
 */
public final class ValueSupplier implements Supplier {
    public final Object target;
    public final int kind;

    public ValueSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            default:
                return target;
        }
    }
}
