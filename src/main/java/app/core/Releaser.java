package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Releases a resource once: the first {@link #release} runs the action, later ones do nothing.
 */
public final class Releaser {
    public final Runnable action;
    public final AtomicBoolean released = new AtomicBoolean();

    public Releaser(Runnable action) {
        this.action = action;
    }

    public static void release(Releaser releaser) {
        if (releaser.released.compareAndSet(false, true)) {
            releaser.action.run();
        }
    }
}
