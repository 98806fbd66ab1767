package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Coroutine dispatchers (obfuscated name kept): {@code a} is the default background dispatcher. */
public final class z61 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private z61() {
    }
}
