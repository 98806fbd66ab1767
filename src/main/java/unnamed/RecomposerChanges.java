package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A recomposer's record of changed state: the sets of changed objects, its state, and the
 * continuation of the work loop waiting for something to do. Guarded by lock.
 */
public final class RecomposerChanges {
    public final Object lock = new Object();
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(RecomposerState.Inactive);
    public final ArrayList<Set<?>> changedSets = new ArrayList<>();
    public CancellableContinuation<Unit> workContinuation;

    /**
     * Called under lock after a change: with work to do, the state becomes PendingWork and the
     * waiting work loop's continuation is handed back to be resumed outside the lock.
     */
    public CancellableContinuation<Unit> awaitWork() {
        if (changedSets.isEmpty()) {
            return null;
        }
        if ((RecomposerState) state.getValue() == RecomposerState.Idle) {
            state.setValue(RecomposerState.PendingWork);
        }
        CancellableContinuation<Unit> continuation = workContinuation;
        workContinuation = null;
        return continuation;
    }
}
