/*
 * Lazily computes a value once through a stored initializer and caches it, using a sentinel to
 * mark the not-yet-computed state.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class DeferredValue implements Lazy, Serializable {

    public Function0 initializer;
    public Object storedValue = Sentinels.UNINITIALIZED;

    @Override
    public final Object getValue() {
        if (this.storedValue == Sentinels.UNINITIALIZED) {
            Function0 function0 = this.initializer;
            NullChecks.requireNonNull(function0);
            // If invoke throws, the sentinel stays and the initializer is kept, so the next call
            // tries again; on success the initializer is dropped.
            this.storedValue = function0.invoke();
            this.initializer = null;
        }
        return this.storedValue;
    }

    @Override
    public final boolean isInitialized() {
        if (this.storedValue != Sentinels.UNINITIALIZED) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        String str;
        if (isInitialized()) {
            str = String.valueOf(getValue());
        } else {
            str = "Lazy value not initialized yet.";
        }
        return str;
    }
}
