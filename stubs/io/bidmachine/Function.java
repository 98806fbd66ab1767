// Stand-in for BidMachine's Function: maps one value to another.
package io.bidmachine;

public interface Function<T, R> {
    R apply(T value);
}
