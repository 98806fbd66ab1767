// Stand-in for BidMachine's core Kotlin helpers: a flag as 1 or 0.
package io.bidmachine.core;

public final class UtilsKt {
    private UtilsKt() {
    }

    public static int convertToInt(Boolean value) {
        return Boolean.TRUE.equals(value) ? 1 : 0;
    }
}
