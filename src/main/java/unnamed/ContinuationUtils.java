package unnamed;

import kotlin.coroutines.Continuation;

/** Renamed kotlin.coroutines.intrinsics: the continuation wrapped by its context's dispatcher. */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    public static Continuation intercepted(Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
