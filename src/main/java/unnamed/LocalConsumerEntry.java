package unnamed;

import java.util.HashSet;

/**
 * A modifier-local consumer attached to a node: the locals it read, and the coordinator of the
 * node it sits on. EMPTY_SCOPE is the scope of a detached consumer, in which no local is set.
 */
public final class LocalConsumerEntry {
    public static final Object EMPTY_SCOPE = new Object();

    /** Gets the scope its modifier locals are read from. */
    public interface Consumer {
        void updateScope(Object scope);
    }

    public final Consumer consumer;
    public final LayoutNodeCoordinator nodeWrapper;
    public final HashSet readLocals = new HashSet();
    public boolean attached;

    public LocalConsumerEntry(Consumer consumer, LayoutNodeCoordinator nodeWrapper) {
        this.consumer = consumer;
        this.nodeWrapper = nodeWrapper;
    }
}
