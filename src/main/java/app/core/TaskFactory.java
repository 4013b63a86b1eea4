package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Creates the next task from a successful task's result (a gms SuccessContinuation). */
public interface TaskFactory extends SuccessContinuation<Object, Object> {
    Task createTask(Object input);

    @Override
    default Task<Object> then(Object input) {
        return createTask(input);
    }
}
