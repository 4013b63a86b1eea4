package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** The handle of a coroutine started by {@link DruidLogger#launch}: cancelling it cancels the job. */
public final class WorkHandleImpl implements WorkHandle {
    public final Job job;

    public WorkHandleImpl(Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
