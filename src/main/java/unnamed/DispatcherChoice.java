/*
 * Holds the shared IO dispatcher, read once when this class is first initialized.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Renamed kotlinx.coroutines.Dispatchers.IO. */
public final class DispatcherChoice {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private DispatcherChoice() {
    }
}
