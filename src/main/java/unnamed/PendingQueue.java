package unnamed;

import java.util.List;

/** Values read from providers: until values is set, the providers wait in pendingProviders. */
public final class PendingQueue {
    public List<Object> values;
    public final List<ValueProvider> pendingProviders;

    public PendingQueue(List<ValueProvider> pendingProviders) {
        this.pendingProviders = pendingProviders;
    }
}
