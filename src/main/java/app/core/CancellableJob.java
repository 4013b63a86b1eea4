package app.core;

import kotlinx.coroutines.Job;

/** A coroutine job that can be cancelled. */
public final class CancellableJob {
    public final Job job;

    public CancellableJob(Job job) {
        this.job = job;
    }

    public void cancel() {
        job.cancel(null);
    }
}
