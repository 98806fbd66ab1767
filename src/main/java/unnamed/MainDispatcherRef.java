package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Coroutine dispatchers: {@code a} is the main-thread dispatcher. */
public final class MainDispatcherRef {
    public static final CoroutineDispatcher a = Dispatchers.getMain();

    private MainDispatcherRef() {
    }
}
