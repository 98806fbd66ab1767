// Stand-in for BidMachine's event tracker (obfuscated static b kept): a deferred value for a tracked
// event number, with no SDK behind it.
package io.bidmachine.tracking;

public class EventTrackerImpl {
    /** The event number, boxed. */
    public static Object b(int value) {
        return value;
    }
}
