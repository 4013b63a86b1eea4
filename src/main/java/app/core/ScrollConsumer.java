package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** The scroll animation a list runs, as the job it runs in; cancelled when its deltas are not consumed. */
public final class ScrollConsumer {
    public final Job job;

    public ScrollConsumer(Job job) {
        this.job = job;
    }

    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
