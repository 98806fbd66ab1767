package unnamed;

/** Renamed kotlinx.coroutines.CompletedExceptionally, as AdLoadJob.state gives it: a job that failed with cause. */
public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
