package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Coroutine dispatchers: {@code a} is the default background dispatcher. */
public final class DefaultDispatcherRef {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private DefaultDispatcherRef() {
    }
}
