package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks the running recomposers: state holds the ordered set of their subscriptions. An instance
 * is one recomposer: its state (stateFlow), runner job and pending work, guarded by lock, the
 * cause it was closed with, its compositions and the snapshot changes not yet applied.
 */
public final class ChangeTracker {
    public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(LinkedOrderedSet.EMPTY);

    public final Object lock = new Object();
    public final MutableStateFlow<RecomposerState> stateFlow = StateFlowKt.MutableStateFlow(RecomposerState.Inactive);
    public Job job;
    public Object recomposeJob;
    public Throwable closeCause;
    /** What the running set knows this recomposer by. */
    public final Subscriber recomposerInfo = new Subscriber() {
    };
    public final java.util.List<Object> knownCompositions = new java.util.ArrayList<>();
    public final java.util.Set<Object> snapshotInvalidations = new java.util.LinkedHashSet<>();

    /**
     * Sets the state from the runner job and the pending invalidations; a recomposer that is shut
     * down or shutting down stays so. Called with lock held.
     */
    public void deriveStateLocked() {
        if (stateFlow.getValue().compareTo(RecomposerState.ShuttingDown) <= 0) {
            return;
        }
        boolean pending = !snapshotInvalidations.isEmpty();
        if (job == null) {
            stateFlow.setValue(pending ? RecomposerState.InactivePendingWork : RecomposerState.Inactive);
        } else {
            stateFlow.setValue(pending ? RecomposerState.PendingWork : RecomposerState.Idle);
        }
    }
}
