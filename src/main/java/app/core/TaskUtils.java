package app.core;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Waits for started tasks. */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** Waits up to four seconds for the task to finish, rethrowing what it failed with. */
    public static void await(PendingTask task) throws Exception {
        ((Future<?>) task).get(4, TimeUnit.SECONDS);
    }
}
