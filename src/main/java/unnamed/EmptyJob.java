/*
 * A job state with no children that is its own list root, always active and never cancelled.
 */
package unnamed;

public final class EmptyJob extends LinkedListHead implements JobState {

    @Override
    public final EmptyJob getRoot() {
        return this;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
