package unnamed;

import java.util.Collection;

import kotlin.coroutines.Continuation;

/** Renamed kotlinx.coroutines.AwaitKt.awaitAll: the values of all the deferreds, in order. */
public final class Awaits {
    private Awaits() {
    }

    public static Object awaitAll(Collection deferreds, Continuation continuation) {
        return kotlinx.coroutines.AwaitKt.awaitAll(deferreds, continuation);
    }
}
