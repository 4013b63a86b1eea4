package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed from outside, once, with a value or a failure (Guava's AbstractFuture with
 * set and setException public).
 */
public final class ResultCompleter extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
