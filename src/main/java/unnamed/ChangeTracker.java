package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks the running recomposers: state holds the ordered set of their subscriptions.
 */
public final class ChangeTracker {
    public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(LinkedOrderedSet.EMPTY);
}
