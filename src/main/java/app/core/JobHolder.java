package app.core;

import java.util.concurrent.CancellationException;

/** Holds the job running now (null when none), so it can be cancelled. */
public class JobHolder {
    public CancellableJob job;

    /** Cancels the job running now (with cause, may be null) and forgets it. */
    public void cancel(CancellationException cause) {
        CancellableJob running = job;
        job = null;
        if (running != null) {
            running.job.cancel(cause);
        }
    }
}
