/*
 * A coroutine scope that can also be closed through Closeable.
 */
package unnamed;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;

public abstract interface CloseableCoroutineScope
        extends CoroutineScope, Closeable
{
}
