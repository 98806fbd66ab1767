// Stand-in for BidMachine's lazily read value: get() gives the value.
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
