package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs queued events one after another on a background thread: RouterCallbacks.enqueue offers an
 * event under {@link #lock} and starts one drain task ({@link #running}) on {@link #executor} when
 * none runs; the drain task (BackgroundTask 26) polls until the queue is empty, then clears
 * running and signals {@link #idle}.
 */
public class SerialDispatcher {
    public static final Executor executor = Executors.newCachedThreadPool();

    public final ReentrantLock lock = new ReentrantLock();
    public final Condition idle = lock.newCondition();
    public final ArrayDeque<QueuedEvent> queue = new ArrayDeque<>();
    public boolean running;

    /** Runs one queued event on this dispatcher (BackgroundTask 26 calls it outside the lock). */
    public void dispatch(QueuedEvent event) throws java.io.IOException {
        event.run(this);
    }
}
