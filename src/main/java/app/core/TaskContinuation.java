package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Turns a completed task into a result (a gms Continuation). */
public interface TaskContinuation extends Continuation<Object, Object> {
    Object resolveTaskResult(Task task);

    @Override
    default Object then(Task<Object> task) {
        return resolveTaskResult(task);
    }
}
