package app.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer whose hooks are named for what the implementer does: {@link #run()} when
 * its owner starts, {@link #stop()} when it stops and {@link #detach()} when it is destroyed.
 * Register it with {@code lifecycle.addObserver}.
 */
public interface PausableAnimated extends DefaultLifecycleObserver {
    /** The owner started. */
    default void run() {
    }

    /** The owner stopped. */
    default void stop() {
    }

    /** The owner is destroyed; drop every registration. */
    default void detach() {
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        run();
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        stop();
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        detach();
    }
}
