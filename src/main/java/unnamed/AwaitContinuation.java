/*
 * Continuation used while awaiting an AdLoadJob. When the job has recorded its own failure, it
 * reports that failure as the cancellation cause instead of the parent's cancellation exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

public final class AwaitContinuation extends CancellableContinuationImpl {

    public final AdLoadJob job;

    public AwaitContinuation(AdLoadJob asyncCoroutine, Continuation continuation) {
        super(1, continuation);
        this.job = asyncCoroutine;
    }

    @Override
    public final Throwable getContinuationCancellationCause(Job parent) {
        AdLoadJob asyncCoroutine = this.job;
        // Reads the job's current state. A finishing state with a root cause comes first, then a
        // failed state's cause, and otherwise the parent job's cancellation exception is used.
        Object obj = AdLoadJob.state.get(asyncCoroutine);
        Object exceptionOrNull;
        if (obj instanceof FinishingState
                && (exceptionOrNull = ((FinishingState) obj).rootCause()) != null) {
            return (Throwable) exceptionOrNull;
        } else if (obj instanceof FailedState) {
            return ((FailedState) obj).cause;
        } else {
            return parent.getCancellationException();
        }
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }
}
