package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupport;

/**
 * Renamed kotlinx.coroutines.JobSupport: the job of an async ad load, which AwaitContinuation
 * waits on. state reads a job's state, giving kotlinx's finishing state as a FinishingState and a
 * failed one as a FailedState.
 */
public class AdLoadJob extends JobSupport {
    public static final StateReader state = new StateReader();

    public AdLoadJob(boolean active) {
        super(active);
    }

    public static final class StateReader {
        public Object get(JobSupport job) {
            Object state = job.getState$kotlinx_coroutines_core();
            if (state instanceof CompletedExceptionally) {
                return new FailedState(((CompletedExceptionally) state).cause);
            }
            if (FinishingState.isFinishing(state)) {
                return new FinishingState(state);
            }
            return state;
        }
    }
}
