package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;

/** Renamed kotlinx.coroutines.CoroutineScopeKt helpers. */
public final class CoroutineScopeUtils {
    private CoroutineScopeUtils() {
    }

    /** Cancels the scope's job, with cause when given. */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }
}
