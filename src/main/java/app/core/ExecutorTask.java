package app.core;

import java.util.concurrent.Callable;

/** A piece of blocking work, run by {@link ExecutorHelper#execute} on the thread that asks. */
public final class ExecutorTask {
    public final Callable<Object> work;

    public ExecutorTask(Callable<Object> work) {
        this.work = work;
    }
}
