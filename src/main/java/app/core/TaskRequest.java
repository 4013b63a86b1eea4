package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A request of an {@link InputProvider}: its priority (higher answers are shown first) and the
 * suspend task, run on a coroutine scope, that produces its answer.
 */
public final class TaskRequest {
    public final int priority;
    public final Function2 task;

    public TaskRequest(int priority, Function2 task) {
        this.priority = priority;
        this.task = task;
    }
}
