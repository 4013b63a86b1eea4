package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** A task as the asynchronous transform of a failed future's error. */
public final class Wrapped implements AsyncFutureTransform {
    public final Task task;

    public Wrapped(Task task) {
        this.task = task;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return task.apply(input);
    }
}
