package app.core;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Crash reports waiting to be sent, at most a fixed number.
 */
public final class ReportQueue extends ArrayBlockingQueue<Runnable> {
    public ReportQueue(int capacity) {
        super(capacity);
    }
}
