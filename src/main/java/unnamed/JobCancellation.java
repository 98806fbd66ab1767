/*
 * Cancels a job through JobKt.cancel, which wraps message and cause in a CancellationException.
 */
package unnamed;

import kotlinx.coroutines.Job;

/** Renamed kotlinx.coroutines.JobKt.cancel(job, message, cause). */
public final class JobCancellation {
    private JobCancellation() {
    }

    public static void cancel(Job job, String message, Throwable cause) {
        kotlinx.coroutines.JobKt.cancel(job, message, cause);
    }
}
