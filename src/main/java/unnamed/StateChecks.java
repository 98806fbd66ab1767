/*
 * Forwards to media3's checkState, which throws IllegalStateException when the expression is
 * false.
 */
package unnamed;

/** media3's state check (Assertions.checkState). */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }
}
