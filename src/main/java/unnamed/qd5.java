package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Coroutine-context helper (obfuscated name kept): {@code V} joins two context elements. */
public final class qd5 {
    private qd5() {
    }

    public static CoroutineContext V(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
