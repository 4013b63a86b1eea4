package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A computation run while a wake lock is held: its configuration, and where its result goes.
 */
public abstract class PendingCompute {
    public final Object config;
    public final AtomicReference<Object> resultRef = new AtomicReference<>();

    protected PendingCompute(Object config) {
        this.config = config;
    }

    /** Computes the result with the lock's controller and the configuration; attempt counts from 0. */
    public abstract Object compute(WakeLockController controller, Object config, int attempt);
}
