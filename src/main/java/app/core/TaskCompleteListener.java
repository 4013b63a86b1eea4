package app.core;

/** Called once a task has completed, successfully or not. */
public interface TaskCompleteListener {
    void onTaskComplete(TaskResult taskResult);
}
