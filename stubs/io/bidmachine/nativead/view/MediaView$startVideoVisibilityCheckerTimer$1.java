// Stand-in for the visibility-check timer task of BidMachine's native MediaView (obfuscated statics
// c, d, e and f kept): deferred values for a visibility number, with no SDK behind them.
package io.bidmachine.nativead.view;

public class MediaView$startVideoVisibilityCheckerTimer$1 {
    public static Object c(int value) {
        return value;
    }

    public static Object d(int value) {
        return value;
    }

    public static Object e(int value) {
        return value;
    }

    public static Object f(int value) {
        return value;
    }
}
