package unnamed;

import com.google.common.base.Supplier;

/** Supplier helpers. */
public final class SupplierUtils {
    private SupplierUtils() {
    }

    /** A supplier of the value that supplier gives now, kept for every later get(). */
    public static ValueSupplier memoize(Supplier supplier) {
        return new ValueSupplier(supplier.get(), 0);
    }
}
