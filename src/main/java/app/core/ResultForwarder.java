package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Forwards a result to its receiver; as a task listener, the completed task is the result. */
public interface ResultForwarder extends OnCompleteListener<Object> {
    void forwardResult(Object result);

    @Override
    default void onComplete(Task<Object> task) {
        forwardResult(task);
    }
}
