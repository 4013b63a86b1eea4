package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Helpers for coroutine jobs.
 */
public final class JobUtils {
    private JobUtils() {
    }

    /** Cancels the job (a null cause gives the default cancellation). */
    public static void cancel(Job job, CancellationException cause) {
        job.cancel(cause);
    }
}
