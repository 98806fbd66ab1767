// Stand-in for BidMachine's bundled copy of media3's SimpleBasePlayer: the deferred end of a pending operation.
package io.bidmachine.media3.common;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.Set;

public abstract class SimpleBasePlayer {
    public final Set<ListenableFuture<?>> pendingOperations = new HashSet<>();

    /** The operation's future is done: it is no longer pending. */
    public static void k(SimpleBasePlayer player, ListenableFuture<?> future) {
        player.pendingOperations.remove(future);
    }
}
