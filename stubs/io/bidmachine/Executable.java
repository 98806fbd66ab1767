// Stand-in for BidMachine's callback that is handed one value.
package io.bidmachine;

public interface Executable<T> {
    void execute(T value);
}
