package app.core;

import com.google.android.gms.tasks.Task;

/**
 * The result of work that completes later: a Play services {@link Task}.
 */
public final class AsyncResult {
    public final Task task;

    public AsyncResult(Task task) {
        this.task = task;
    }
}
