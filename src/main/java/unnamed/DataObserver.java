package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter-data observer of RecyclerDataObservable: recyclerview's AdapterDataObserver plus
 * the state-restoration-policy callback, which does nothing unless overridden.
 */
public abstract class DataObserver extends RecyclerView.AdapterDataObserver {
    public void onStateRestorationPolicyChanged() {
    }
}
