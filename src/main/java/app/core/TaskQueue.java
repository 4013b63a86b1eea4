package app.core;

import java.util.concurrent.Executor;

/**
 * The queue of an {@link AppWrapper} sequencer (kind 8), used only by the thread currently running
 * its tasks: a task submitted from inside another task's run is parked here and run after it
 * returns, so tasks never nest on the stack.
 */
public final class TaskQueue {
    /** The thread running the sequencer's tasks, or null. */
    public Thread thread;
    public Runnable nextTask;
    public Executor nextExecutor;
}
