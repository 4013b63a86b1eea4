package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Runs computations and keeps them to run them again when what they read changes
 * ({@link #invalidate}).
 */
public final class ReadObserver {
    private Function0<?> current;

    /** Runs block now and keeps it; block is the handle to it. */
    public Object observe(Function0<?> block) {
        current = block;
        block.invoke();
        return block;
    }

    /** What the kept computation read has changed: it runs again. */
    public void invalidate() {
        if (current != null) {
            current.invoke();
        }
    }
}
