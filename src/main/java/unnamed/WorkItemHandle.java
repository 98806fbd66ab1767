/*
 * Wraps one JobWorkItem for a JobEngine: complete marks it finished on the engine's current
 * JobParameters while holding the engine's lock, and getIntent returns the item's intent.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class WorkItemHandle implements QueuedWork {

    public final JobWorkItem workItem;

    public final JobEngine service;

    public WorkItemHandle(JobEngine peer, JobWorkItem jobWork) {
        this.service = peer;
        this.workItem = jobWork;
    }

    @Override
    public final void complete() {
        synchronized (this.service.lock) {
            JobParameters jobParameters = this.service.params;
            // With no JobParameters held, completion does nothing.
            if (jobParameters != null) {
                JobWorkItem jobWorkItem = this.workItem;
                jobParameters.completeWork(jobWorkItem);
            }
        }
    }

    @Override
    public final Intent getIntent() {
        return workItem.getIntent();
    }
}
