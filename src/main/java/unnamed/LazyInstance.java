package unnamed;

import java.util.function.Supplier;

/** A value made on the first get() and kept after that. */
public final class LazyInstance {
    public final Supplier supplier;
    public Object value;

    public LazyInstance(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
