package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Listener of a sequencer task (kind 1, {@link AppWrapper#enqueueOn}): once the task is done, the
 * next task may start when the previous one is done too; if the caller cancels the output before
 * the task started, the task is cancelled and never runs.
 */
public final class CompletionListener implements Runnable {
    public final ListenableTask task;
    public final PendingFuture next;
    public final ListenableFuture previous;
    public final ListenableFuture output;
    public final SequencedExecutor executor;
    public final int kind;

    public CompletionListener(ListenableTask task, PendingFuture next, ListenableFuture previous,
            ListenableFuture output, SequencedExecutor executor, int kind) {
        this.task = task;
        this.next = next;
        this.previous = previous;
        this.output = output;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (task.isDone()) {
            // Tasks after this one wait for the previous task as well, so order holds even when
            // this one was cancelled.
            next.setFuture(previous);
        } else if (output.isCancelled() && executor.trySetCancelled()) {
            task.cancel(false);
        }
    }
}
