/*
 * Hands each coroutine block it is given to the executor and ignores the context, so every block
 * of every coroutine using this dispatcher runs on that executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that runs its blocks on an executor. */
public final class ExecutorDispatcher extends CoroutineDispatcher {
    public final ExecutorService executor;

    public ExecutorDispatcher(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }
}
