package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Coroutine-context helper: {@code V} joins two context elements. */
public final class CoroutineContextJoiner {
    private CoroutineContextJoiner() {
    }

    public static CoroutineContext V(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
