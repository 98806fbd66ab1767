package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Coroutine dispatchers (obfuscated name kept): {@code a} is the main-thread dispatcher. */
public final class rw2 {
    public static final CoroutineDispatcher a = Dispatchers.getMain();

    private rw2() {
    }
}
