// Stand-in for BidMachine's SafeExecutable: a callback run with one value.
package io.bidmachine.util;

public interface SafeExecutable {
    void onExecute(Object value);
}
