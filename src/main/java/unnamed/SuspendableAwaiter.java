package unnamed;

import kotlin.coroutines.Continuation;

/** Waits, suspending if it must, until a value is ready. */
public interface SuspendableAwaiter {
    Object awaitPreDraw(Continuation continuation);
}
