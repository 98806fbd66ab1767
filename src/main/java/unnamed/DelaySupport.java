package unnamed;

import kotlin.coroutines.Continuation;

/** Renamed kotlinx.coroutines.DelayKt. */
public final class DelaySupport {
    private DelaySupport() {
    }

    /** Suspends for timeMillis; returns Unit or COROUTINE_SUSPENDED. */
    public static Object delay(long timeMillis, Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }
}
