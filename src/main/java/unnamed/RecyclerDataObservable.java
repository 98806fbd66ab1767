package unnamed;

import android.database.Observable;

/**
 * Broadcasts adapter data changes to each DataObserver in the inherited mObservers list. Every
 * notify method walks the list from last to first. An observer that unregisters itself during its
 * callback therefore does not cause the remaining observers to be skipped.
 */
public final class RecyclerDataObservable extends Observable {
    public final boolean hasObservers() {
        // True whenever at least one observer is registered.
        return !this.mObservers.isEmpty();
    }

    public final void notifyChanged() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onChanged();
        }
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        // A single-item move is reported as a range move with itemCount 1.
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The payload is handed to each observer exactly as given.
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public final void notifyStateRestorationPolicyChanged() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onStateRestorationPolicyChanged();
        }
    }
}
