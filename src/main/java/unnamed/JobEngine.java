package unnamed;

import android.app.job.JobParameters;

/** The job a service runs its queued work under; params is null once the job has stopped. */
public class JobEngine {
    public final Object lock = new Object();
    public JobParameters params;
}
