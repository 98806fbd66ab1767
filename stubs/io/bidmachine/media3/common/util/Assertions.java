// Stand-in for BidMachine's bundled copy of media3's Assertions.
package io.bidmachine.media3.common.util;

public final class Assertions {
    private Assertions() {
    }

    /**
     * Media3 checks only when its assertions are enabled; this stub always checks.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
