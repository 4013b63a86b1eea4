package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** Holds the job of some running work, so it can be cancelled (and the holder cleared) later. */
public class JobHolder {
    public Job job;

    /** Cancels the held job, if any, with cause (null: a plain cancellation), and clears it. */
    public void cancel(CancellationException cause) {
        Job held = job;
        job = null;
        if (held != null) {
            held.cancel(cause);
        }
    }
}
