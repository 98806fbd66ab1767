package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Observes state reads in scopes: scopes holds a ScopeRecord per kind of scope. When read objects
 * change, the scopes that read them are invalidated and callback is asked to run observeCompact.
 */
public final class SnapshotScopeObserver {
    public final ObjectPairArray scopes = new ObjectPairArray();
    public final Function1 callback;

    public SnapshotScopeObserver(Function1 callback) {
        this.callback = callback;
    }

    /** Forgets the invalidated scopes of every record, once they have been handled. */
    public void observeCompact() {
        synchronized (scopes) {
            for (int i = 0; i < scopes.size; i++) {
                ((ScopeRecord) scopes.content[i]).invalidated.clear();
            }
        }
    }
}
