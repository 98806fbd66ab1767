package unnamed;

import java.lang.reflect.Method;

/**
 * Renamed kotlinx JobSupport.Finishing, as AdLoadJob.state gives it: a job that is cancelling or
 * completing. kotlinx keeps that class package-private, so its public getRootCause is reached
 * through reflection.
 */
public final class FinishingState {
    private static final String FINISHING = "kotlinx.coroutines.JobSupport$Finishing";

    private final Object finishing;

    FinishingState(Object finishing) {
        this.finishing = finishing;
    }

    static boolean isFinishing(Object state) {
        return state != null && state.getClass().getName().equals(FINISHING);
    }

    /** The first cause the job was cancelled with, null while none. */
    public Throwable rootCause() {
        try {
            Method getRootCause = this.finishing.getClass().getMethod("getRootCause");
            getRootCause.setAccessible(true);
            return (Throwable) getRootCause.invoke(this.finishing);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
