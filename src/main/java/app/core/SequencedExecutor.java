package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one task of an {@link AppWrapper} sequencer (kind 8) on {@link #delegate}, once, and records
 * whether it started or was cancelled first (Guava ExecutionSequencer's task executor). A task
 * handed to it from inside another of the sequencer's tasks on the same thread is queued in the
 * sequencer's {@link TaskQueue} instead of running nested.
 */
public final class SequencedExecutor extends AtomicReference<TaskState> implements Executor, Runnable {
    public AppWrapper sequencer;
    public Executor delegate;
    public Runnable task;
    public Thread submitting;

    public SequencedExecutor(TaskState initial) {
        super(initial);
    }

    @Override
    public void execute(Runnable runnable) {
        // Once cancelled, nothing else runs.
        if (get() == TaskState.CANCELLED) {
            delegate = null;
            sequencer = null;
            return;
        }
        submitting = Thread.currentThread();
        try {
            TaskQueue queue = (TaskQueue) sequencer.second;
            if (queue.thread == submitting) {
                // Submitted from a task of this sequencer on this thread: run after it returns.
                task = null;
                queue.nextTask = runnable;
                queue.nextExecutor = delegate;
                delegate = null;
            } else {
                Executor executor = delegate;
                task = runnable;
                delegate = null;
                executor.execute(this);
            }
        } finally {
            submitting = null;
        }
    }

    @Override
    public void run() {
        Thread current = Thread.currentThread();
        if (current != submitting) {
            Runnable runnable = task;
            task = null;
            runnable.run();
            return;
        }
        // Run directly by the delegate on the submitting thread: drain the queued tasks here.
        TaskQueue queue = new TaskQueue();
        queue.thread = current;
        sequencer.second = queue;
        sequencer = null;
        try {
            Runnable runnable = task;
            task = null;
            runnable.run();
            Runnable next;
            Executor nextExecutor;
            while ((next = queue.nextTask) != null && (nextExecutor = queue.nextExecutor) != null) {
                queue.nextTask = null;
                queue.nextExecutor = null;
                nextExecutor.execute(next);
            }
        } finally {
            queue.thread = null;
        }
    }

    /** Marks the task started; false when it was cancelled (or already started). */
    public boolean trySetStarted() {
        return compareAndSet(TaskState.NOT_RUN, TaskState.STARTED);
    }

    /** Marks the task cancelled; false when it already started. */
    public boolean trySetCancelled() {
        return compareAndSet(TaskState.NOT_RUN, TaskState.CANCELLED);
    }
}
