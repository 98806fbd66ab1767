package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks the running recomposers: state holds the ordered set of their subscriptions. An instance
 * is one recomposer: its state (stateFlow), runner job and pending work, guarded by lock, and the
 * cause it was closed with.
 */
public final class ChangeTracker {
    public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(LinkedOrderedSet.EMPTY);

    public final Object lock = new Object();
    public final MutableStateFlow<RecomposerState> stateFlow = StateFlowKt.MutableStateFlow(RecomposerState.Inactive);
    public Job job;
    public Object recomposeJob;
    public Throwable closeCause;
}
