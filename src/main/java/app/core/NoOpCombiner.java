package app.core;

import java.util.concurrent.Callable;

/**
 * The combining step that only waits: the combined future completes with null once its inputs
 * have (Guava's whenAllSucceed(...).call with nothing to compute).
 */
public final class NoOpCombiner implements Callable<Object> {
    @Override
    public Object call() {
        return null;
    }
}
