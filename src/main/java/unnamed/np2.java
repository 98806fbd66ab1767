package unnamed;

import java.util.function.Supplier;

/** A value made on the first get() and kept after that. */
public final class np2 {
    public final Supplier supplier;
    public Object value;

    public np2(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
