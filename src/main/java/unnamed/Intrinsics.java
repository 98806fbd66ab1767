/*
 * Static pass-throughs for Java callers. Each method only delegates to
 * kotlin.jvm.internal.Intrinsics or FlowKt, so it throws or returns exactly what the stdlib call
 * does.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** Renamed kotlin.jvm.internal.Intrinsics: each check hands on to the stdlib one. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Runs the same stdlib check as checkNotNullParameter, so a null value throws the same
     * exception for both.
     */
    public static void requireNonNullParam(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * On a null value the stdlib throws with the expression text in its message.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * The check is null-aware: two nulls are equal, and null against non-null is false. Otherwise
     * the result is first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** kotlinx.coroutines.flow.stateIn(scope, started, initialValue). */
    public static <T> StateFlow<T> stateIn(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initialValue) {
        // Starts collecting the flow in scope as started allows, and exposes initialValue until
        // the flow emits.
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
