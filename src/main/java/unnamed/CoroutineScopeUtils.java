package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;

/** Renamed kotlinx.coroutines.CoroutineScopeKt helpers. */
public final class CoroutineScopeUtils {
    private CoroutineScopeUtils() {
    }

    /** A composition local whose value, until one is provided, comes from defaultFactory. */
    public static ValueStateFactory create(kotlin.jvm.functions.Function0<? extends Object> defaultFactory) {
        return new ValueStateFactory(defaultFactory);
    }

    /** Cancels the scope's job, with cause when given. */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }
}
