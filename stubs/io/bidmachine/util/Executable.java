// Stand-in for BidMachine's one-argument action (io.bidmachine.util).
package io.bidmachine.util;

public interface Executable<T> {
    void execute(T value);
}
